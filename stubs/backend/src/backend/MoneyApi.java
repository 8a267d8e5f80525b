package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import backend.Backend.ApiError;

/**
 * Stand-in server, wallet, withdrawals and platform fees: the shop's account (shopAccounts: balance
 * and the Alipay account withdrawals go to), its income (type 1) and withdrawal (type 2) records
 * (accountRecords), the cash rules (dicts, code cash_config), the platform fees the shop owes (fees)
 * and the pay orders made for them (payOrders). No payment platform can be reached from here: a pay
 * order is made and signed as the platforms ask, and stays unpaid.
 */
class MoneyApi {

    /** The cash rules' types: the least and the most one withdrawal may take, the day of the month. */
    private static final int CASH_MIN = 1;
    private static final int CASH_MAX = 2;
    private static final int CASH_DAY = 3;

    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WECHAT = 2;

    /**
     * The platform's payment accounts: its Alipay app, its WeChat app (the app's WechatUtils.APP_ID)
     * and WeChat merchant with its signing key.
     */
    private static final String ALIPAY_APP_ID = "2021000000000001";
    private static final String WX_APP_ID = "wx0000000000000000";
    private static final String WX_MCH_ID = "1600000001";
    private static final String WX_KEY = "valmelia0000000000000000000000wx";

    /** The platform's Alipay signing key (RSA2). */
    private static KeyPair alipayKey;

    static void register(Backend b) {
        b.shopApi("commons/getDict", r -> {
            String code = r.required("code", "缺少参数code");
            List<JsonObject> dicts = new ArrayList<>();
            for (JsonElement e : b.table("dicts")) {
                if (code.equals(e.getAsJsonObject().get("code").getAsString())) {
                    dicts.add(e.getAsJsonObject());
                }
            }
            return dicts;
        });
        b.shopApi("shopAccount/balance", r -> account(b, AccountApi.self(b, r)).get("balance").getAsDouble());
        // income (type 1) or withdrawal (type 2) records, latest first, within the dates asked for
        b.shopApi("shopAccount/page", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            int type = r.intParam("type", 1);
            String start = r.param("startDate");
            String end = r.param("endDate");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : b.where("accountRecords", "shopId", merchant.get("id").getAsInt())) {
                String date = record.get("createDate").getAsString().substring(0, 10);
                if (record.get("type").getAsInt() == type
                        && (start == null || start.isEmpty() || date.compareTo(start) >= 0)
                        && (end == null || end.isEmpty() || date.compareTo(end) <= 0)) {
                    records.add(record);
                }
            }
            records.sort(Comparator.comparing((JsonObject o) -> o.get("createDate").getAsString()).reversed());
            return Backend.page(records, r);
        });
        b.shopApi("shopAccount/withdrawal", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            JsonObject account = account(b, merchant);
            BigDecimal amount = new BigDecimal(r.required("amount", "请输入金额"));
            BigDecimal balance = account.get("balance").getAsBigDecimal();
            if (account.get("aliAccount").getAsString().isEmpty()) {
                throw new ApiError(Backend.ERROR, "请先设置提现账户");
            }
            String day = cashRule(b, CASH_DAY);
            if (day != null && LocalDate.now().getDayOfMonth() != Integer.parseInt(day)) {
                throw new ApiError(Backend.ERROR, "每月" + day + "号才可提现");
            }
            if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
                throw new ApiError(Backend.ERROR, "请输入正确的金额");
            }
            String min = cashRule(b, CASH_MIN);
            if (min != null && amount.compareTo(new BigDecimal(min)) < 0) {
                throw new ApiError(Backend.ERROR, "单笔提现金额不能低于" + min + "元");
            }
            String max = cashRule(b, CASH_MAX);
            if (max != null && amount.compareTo(new BigDecimal(max)) > 0) {
                throw new ApiError(Backend.ERROR, "单笔提现金额不能高于" + max + "元");
            }
            if (amount.compareTo(balance) > 0) {
                throw new ApiError(Backend.ERROR, "余额不足");
            }
            account.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP));
            // awaiting the platform's review, then paid to the account
            JsonObject record = new JsonObject();
            record.addProperty("id", b.nextId("accountRecords"));
            record.add("shopId", merchant.get("id"));
            record.addProperty("type", 2);
            record.addProperty("money", amount);
            record.addProperty("proMoney", 0);
            record.addProperty("remark", "账户提现");
            record.addProperty("status", 0);
            record.addProperty("createDate", now());
            record.addProperty("payDate", "");
            record.addProperty("orderId", 0);
            record.addProperty("orderSn", "TX" + serial());
            record.addProperty("tableId", 0);
            record.addProperty("userId", 0);
            record.add("aliAccount", account.get("aliAccount"));
            record.add("aliName", account.get("aliName"));
            b.table("accountRecords").add(record);
            return true;
        });
        // the Alipay account withdrawals go to, confirmed by the SMS code sent to the shop's phone
        b.shopApi("shopAccount/setAliAccount", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            String aliAccount = r.required("aliAccount", "请输入支付宝账号");
            String aliName = r.required("aliName", "请输入真实姓名");
            String phone = merchant.get("phone").getAsString();
            String code = r.param("code");
            if (code == null || !code.equals(b.smsCodes.get(phone))) {
                throw new ApiError(Backend.ERROR, "验证码错误");
            }
            b.smsCodes.remove(phone);
            JsonObject account = account(b, merchant);
            account.addProperty("aliAccount", aliAccount);
            account.addProperty("aliName", aliName);
            return true;
        });
        // the platform fees (management fee, service deposit) the shop owes, paid or not
        b.shopApi("shopAccount/ensure", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            return b.where("fees", "shopId", merchant.get("id").getAsInt());
        });
        // a pay order for the shop's unpaid fee of this type, in the form the chosen platform's SDK takes
        b.shopApi("shopAccount/creterPayOrder", r -> {
            JsonObject merchant = AccountApi.self(b, r);
            int payType = r.intParam("payType", 0);
            int type = r.intParam("type", 0);
            if (payType != PAY_ALIPAY && payType != PAY_WECHAT) {
                throw new ApiError(Backend.ERROR, "不支持的支付方式");
            }
            JsonObject fee = null;
            for (JsonObject f : b.where("fees", "shopId", merchant.get("id").getAsInt())) {
                if (f.get("type").getAsInt() == type && f.get("status").getAsInt() != 1) {
                    fee = f;
                }
            }
            if (fee == null) {
                throw new ApiError(Backend.ERROR, "没有待缴纳的费用");
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", b.nextId("payOrders"));
            order.addProperty("orderSn", "PF" + serial());
            order.add("shopId", merchant.get("id"));
            order.add("feeId", fee.get("id"));
            order.addProperty("type", type);
            order.addProperty("payType", payType);
            order.add("money", fee.get("money"));
            order.addProperty("status", 0);
            order.addProperty("createDate", now());
            JsonObject data = new JsonObject();
            if (payType == PAY_ALIPAY) {
                data.addProperty("body", alipayOrder(order, fee.get("remark").getAsString()));
            } else {
                data.add("paySignMap", wechatPay(order));
            }
            order.add("payData", data);
            b.table("payOrders").add(order);
            return data;
        });
    }

    /** The shop's account, made empty on first use. */
    private static JsonObject account(Backend b, JsonObject merchant) {
        List<JsonObject> found = b.where("shopAccounts", "shopId", merchant.get("id").getAsInt());
        if (!found.isEmpty()) {
            return found.get(0);
        }
        JsonObject account = new JsonObject();
        account.add("shopId", merchant.get("id"));
        account.addProperty("balance", 0.0);
        account.addProperty("aliAccount", "");
        account.addProperty("aliName", "");
        b.table("shopAccounts").add(account);
        return account;
    }

    /** The cash rule of this type (its remark), or null when there is none. */
    private static String cashRule(Backend b, int type) {
        for (JsonElement e : b.table("dicts")) {
            JsonObject dict = e.getAsJsonObject();
            if (dict.get("code").getAsString().equals("cash_config") && dict.get("type").getAsInt() == type) {
                return dict.get("remark").getAsString();
            }
        }
        return null;
    }

    /** Alipay's app-pay order string: the parameters, URL-encoded, signed with the platform's key (RSA2). */
    private static String alipayOrder(JsonObject order, String subject) {
        JsonObject content = new JsonObject();
        content.add("out_trade_no", order.get("orderSn"));
        content.addProperty("total_amount",
                order.get("money").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString());
        content.addProperty("subject", subject);
        content.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", ALIPAY_APP_ID);
        params.put("biz_content", content.toString());
        params.put("charset", "utf-8");
        params.put("format", "json");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", order.get("createDate").getAsString());
        params.put("version", "1.0");
        StringBuilder signed = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            signed.append(signed.length() == 0 ? "" : "&").append(p.getKey()).append('=').append(p.getValue());
            encoded.append(p.getKey()).append('=').append(encode(p.getValue())).append('&');
        }
        try {
            synchronized (MoneyApi.class) {
                if (alipayKey == null) {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                    generator.initialize(2048);
                    // Alipay checks an order string's sign against the public key registered for
                    // its app_id. This pair is instead made at random on the first signing and
                    // kept only in memory, so Alipay's SDK would refuse the string built here.
                    alipayKey = generator.generateKeyPair();
                }
            }
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(alipayKey.getPrivate());
            signature.update(signed.toString().getBytes(StandardCharsets.UTF_8));
            return encoded + "sign=" + encode(Base64.getEncoder().encodeToString(signature.sign()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * WeChat's app-pay request: a prepay id for the order and the parameters signed with the
     * merchant key (MD5).
     */
    private static JsonObject wechatPay(JsonObject order) {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", WX_APP_ID);
        params.put("partnerid", WX_MCH_ID);
        // WeChat Pay issues a prepayid from its unified-order call. Here it is made locally from
        // the order number instead, with "PF" swapped for "wx", so WeChat has no record of it.
        params.put("prepayid", "wx" + order.get("orderSn").getAsString().substring(2));
        params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        JsonObject map = new JsonObject();
        for (Map.Entry<String, String> p : params.entrySet()) {
            signed.append(p.getKey()).append('=').append(p.getValue()).append('&');
            map.addProperty(p.getKey(), p.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((signed + "key=" + WX_KEY).getBytes(StandardCharsets.UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte d : digest) {
                sign.append(String.format("%02X", d));
            }
            map.addProperty("sign", sign.toString());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** An order number: the time, then random digits. */
    private static String serial() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", (int) (Math.random() * 10000));
    }
}
