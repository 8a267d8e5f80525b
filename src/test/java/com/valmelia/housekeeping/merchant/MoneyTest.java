/*
 * Robolectric tests of the merchant wallet and fees: the balance and dated income and withdrawal
 * records, withdrawals checked against the cash rules, setting the payout account with an SMS
 * code, and paying fees through WeChat or Alipay. Each test edits the test backend's JSON tables
 * (shopAccounts, dicts, accountRecords, payOrders, fees) before or between taps, then reads them
 * back. That way one test both stages the server's answer and checks what the app wrote. storeTab,
 * wallet and payScreen walk the screens a user would and wait for their data, and the other
 * helpers build on them. The CancelledAlipay shadow replaces the Alipay thread's run for the whole
 * class, while WeChat's answer is delivered by calling WXPayEntryActivity.onResp directly.
 */
package com.valmelia.housekeeping.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainStoreFragment;
import com.valmelia.housekeeping.merchant.ui.money.StoreMoneyActivity;
import com.valmelia.housekeeping.merchant.ui.money.StoreMoneyIncomeRecordRecordFragment;
import com.valmelia.housekeeping.merchant.ui.money.StoreMoneyPayActivity;
import com.valmelia.housekeeping.merchant.ui.money.StoreMoneyPayListActivity;
import com.valmelia.housekeeping.merchant.ui.money.StoreMoneyWithdrawActivity;
import com.valmelia.housekeeping.merchant.ui.money.StoreMoneyWithdrawRecordRecordFragment;
import com.valmelia.housekeeping.merchant.ui.money.StorePayHistoryActivity;
import com.valmelia.housekeeping.merchant.ui.money.StoreWithdrawSuccessActivity;
import com.valmelia.housekeeping.merchant.ui.money.WithdrawSettingActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.widget.WheelDatePicker;
import com.valmelia.housekeeping.merchant.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shadow is applied at class level, so it is in force for every test here. The Alipay
 * submission in unpaidAnswersLeaveTheFeeToPay is where it comes into play.
 */
@Config(shadows = MoneyTest.CancelledAlipay.class)
public class MoneyTest extends AppTestCase {

    /**
     * The pay screen's Alipay thread with no Alipay app or web page to pay in: instead of running
     * PayTask.payV2, which would launch one and block (and which Robolectric can't shadow: it
     * fails to instrument the SDK's obfuscated class), it hands the screen's handler the result
     * Alipay gives when the user leaves the payment (6001).
     */
    @Implements(className = "com.valmelia.housekeeping.merchant.ui.money.StoreMoneyPayActivity$AlipayThread")
    public static class CancelledAlipay {
        /**
         * Static so the test thread can read the payment string the screen built. It stays null
         * until run has executed, and that is what the test waits on.
         */
        static String orderInfo;

        /**
         * The real AlipayThread instance, whose private handler and payStr fields are read by
         * reflection.
         */
        @RealObject
        Thread thread;

        @Implementation
        protected void run() {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
            Handler handler = ReflectionHelpers.getField(thread, "handler");
            // The message (what 1, carrying the result map) is queued before orderInfo is set. So
            // once orderInfo is non-null, the message is already waiting and idle() delivers it to
            // the screen.
            handler.sendMessage(handler.obtainMessage(1, result));
            orderInfo = ReflectionHelpers.getField(thread, "payStr");
        }
    }

    /**
     * Logs in, switches to the store tab and waits until the shop name is filled in. Tests then
     * click bindings that are backed by loaded shop data.
     */
    private MainStoreFragment storeTab() {
        MainActivity main = login();
        click(main.findViewById(R.id.store));
        MainStoreFragment tab = fragment(main, MainStoreFragment.class);
        waitUntil("the shop info", () -> "洁美家政".equals(tab.binding.tvName.getText().toString()));
        return tab;
    }

    /**
     * Returns the first attached fragment of the class, failing the test instead of returning
     * null.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Opens the wallet from the store tab and waits for 2290.00, the seeded shopAccounts balance
     * that the later arithmetic starts from.
     */
    private StoreMoneyActivity wallet() {
        click(storeTab().binding.settingWithdraw);
        StoreMoneyActivity wallet = follow(StoreMoneyActivity.class);
        waitUntil("the balance", () -> "2290.00".equals(wallet.binding.tvBalance.getText().toString()));
        return wallet;
    }

    /**
     * Generics are erased, so the cast does not check the row type. The fee lists passed in by
     * payScreen and payHistoryListsTheFees are only measured with size().
     */
    @SuppressWarnings("unchecked")
    private static List<ShopApiShopAccountEnsureData> rows(RecyclerView list) {
        return ((BaseQuickAdapter<ShopApiShopAccountEnsureData, ?>) list.getAdapter()).getData();
    }

    /**
     * A compact row key: the first ten characters of createDate (the day), then money as a double
     * prints, then status. An income row of 150 with status 1 reads "<day> 150.0 1".
     */
    private static String first(RecyclerView list) {
        ShopApiShopAccountEnsureData row = rows(list).get(0);
        return row.getCreateDate().substring(0, 10) + " " + row.getMoney() + " " + row.getStatus();
    }

    private JsonObject shopAccount() {
        return backend.db.getAsJsonArray("shopAccounts").get(0).getAsJsonObject();
    }

    /**
     * dicts holds the cash rules by numeric type. As the refusal messages show, type 2's remark is
     * the single-withdrawal upper limit and type 3's remark is the allowed day of the month.
     */
    private JsonObject cashRule(int type) {
        for (JsonElement e : backend.db.getAsJsonArray("dicts")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no cash rule " + type);
    }

    /**
     * Sets the allowed withdrawal day to today's day of the month, so the day rule passes whatever
     * day the test runs.
     */
    private void withdrawalsToday() {
        cashRule(3).addProperty("remark", String.valueOf(LocalDate.now().getDayOfMonth()));
    }

    /**
     * Count of accountRecords. An accepted withdrawal appends one, and refusals must leave it
     * unchanged.
     */
    private int records() {
        return backend.db.getAsJsonArray("accountRecords").size();
    }

    /**
     * Taps the start or end field of the range dialog, sets the date picker that opens and
     * confirms it. The range dialog stays open for the other field.
     */
    private static void pickDate(Dialog range, int field, String date) {
        click(range.findViewById(field));
        Dialog picker = latestDialog();
        ((WheelDatePicker) picker.findViewById(R.id.datePicker)).setDefaultCheck(date);
        click(picker.findViewById(R.id.tv_confirm));
    }

    @Test
    public void walletShowsBalanceAndRecordsOfTheChosenDates() {
        StoreMoneyActivity wallet = wallet();
        RecyclerView income = fragment(wallet, StoreMoneyIncomeRecordRecordFragment.class).binding.dataRv;
        RecyclerView withdrawals = fragment(wallet, StoreMoneyWithdrawRecordRecordFragment.class).binding.dataRv;
        // Unfiltered, the income list holds 15 rows and the withdrawal list 3. Limiting the range
        // to one month drops them to 6 and 1.
        waitUntil("the income rows", () -> rows(income).size() == 15);
        assertEquals("2026-03-22 150.0 1", first(income));
        // The row data holds 150.0, while the card shows the amount signed and with two decimals.
        assertTrue(visibleTexts(income).containsAll(List.of("订单收入-日常保洁3小时", "+150.00")));
        waitUntil("the withdrawal rows", () -> rows(withdrawals).size() == 3);

        click(wallet.binding.tvTimeFilter);
        Dialog range = latestDialog();
        pickDate(range, R.id.tv_start_time, "2026-02-01");
        pickDate(range, R.id.tv_end_time, "2026-02-28");
        // Both ends are picked first; the range dialog's own confirm is what reloads both lists.
        click(range.findViewById(R.id.tv_confirm));
        waitUntil("February's income", () -> rows(income).size() == 6);
        assertEquals("2026-02-27 120.0 1", first(income));
        waitUntil("February's withdrawal", () -> rows(withdrawals).size() == 1);
        assertEquals("2026-02-15 500.0 2", first(withdrawals));
    }

    @Test
    public void withdrawalWithinTheRulesLowersTheBalance() {
        // Set before wallet() so the rule is already in place when the withdraw screen fetches it.
        withdrawalsToday();
        StoreMoneyActivity wallet = wallet();
        click(wallet.binding.tvWithdraw);
        StoreMoneyWithdrawActivity withdraw = follow(StoreMoneyWithdrawActivity.class);
        assertEquals("2290.00", withdraw.binding.tvBalance.getText().toString());
        // The rule text is built from the type-3 remark, so it names today's day of the month.
        waitUntil("the cash rule", () -> ("（每月" + LocalDate.now().getDayOfMonth() + "号可提现结算收益）")
                .equals(withdraw.binding.withdrawConfig.getText().toString()));

        // A 500 withdrawal from 2290 leaves 1790 on the account. It appends a record with type 2,
        // money 500.0, status 0 and the account's existing aliAccount, and the withdraw screen
        // finishes as the success screen opens.
        type(withdraw.binding.etAmount, "500");
        click(withdraw.binding.tvSubmit);
        StoreWithdrawSuccessActivity success = follow(StoreWithdrawSuccessActivity.class);
        assertTrue(withdraw.isFinishing());
        assertEquals(1790.0, shopAccount().get("balance").getAsDouble(), 0);
        JsonObject record = backend.db.getAsJsonArray("accountRecords").get(records() - 1).getAsJsonObject();
        assertEquals("2 500.0 0 wangjie@example.com", record.get("type") + " " + record.get("money") + " "
                + record.get("status") + " " + record.get("aliAccount").getAsString());
        click(success.binding.tvBack);
        assertTrue(success.isFinishing());
    }

    private String withdraw(StoreMoneyWithdrawActivity withdraw, String amount) {
        // Clears earlier toasts so the wait can only be met by the answer to this submission, then
        // returns that toast's text.
        ShadowToast.reset();
        type(withdraw.binding.etAmount, amount);
        click(withdraw.binding.tvSubmit);
        waitUntil("an answer to " + amount, () -> latestToast() != null);
        return latestToast();
    }

    @Test
    public void withdrawalsPastTheBalanceOrTheRulesAreRefused() {
        login();
        // Opened directly after login, without going through the wallet.
        StoreMoneyWithdrawActivity withdraw = start(StoreMoneyWithdrawActivity.class);
        // An empty amount and a bare "." are both refused as no amount.
        assertEquals("请输入金额", withdraw(withdraw, ""));
        assertEquals("请输入金额", withdraw(withdraw, "."));
        // Tomorrow's day of the month can never equal today's (31 becomes 1), so the day rule must
        // refuse even a valid amount.
        String tomorrow = String.valueOf(LocalDate.now().plusDays(1).getDayOfMonth());
        cashRule(3).addProperty("remark", tomorrow);
        assertEquals("每月" + tomorrow + "号才可提现", withdraw(withdraw, "500"));
        withdrawalsToday();
        // With the day rule passing, 99.99 is under the 100 minimum and 2290.01 is one cent over
        // the balance.
        assertEquals("单笔提现金额不能低于100元", withdraw(withdraw, "99.99"));
        assertEquals("余额不足", withdraw(withdraw, "2290.01"));
        // Lowering the type-2 limit to 2000 makes 2000.01 too large even though it is within the
        // balance.
        cashRule(2).addProperty("remark", "2000");
        assertEquals("单笔提现金额不能高于2000元", withdraw(withdraw, "2000.01"));
        // An empty aliAccount is refused with 500, an amount that passes every other rule.
        shopAccount().addProperty("aliAccount", "");
        assertEquals("请先设置提现账户", withdraw(withdraw, "500"));
        // None of the refusals touched the balance or the records; 24 is the seeded count.
        assertEquals(2290.0, shopAccount().get("balance").getAsDouble(), 0);
        assertEquals(24, records());
        assertFalse(withdraw.isFinishing());
    }

    /**
     * Requests a code, waits for the sent toast and reads the code the test backend stored for
     * PHONE, so the test never has to know it in advance.
     */
    private String sendCode(WithdrawSettingActivity form) {
        click(form.binding.tvGetCode);
        waitForToast("验证码已发送");
        return backend.smsCodes.get(PHONE);
    }

    /**
     * Fills all three fields (empty strings allowed) and then taps save.
     */
    private void save(WithdrawSettingActivity form, String account, String name, String code) {
        type(form.binding.etAccount, account);
        type(form.binding.etName, name);
        type(form.binding.etVerifyCode, code);
        click(form.binding.tvSave);
    }

    @Test
    public void withdrawalAccountIsSetWithTheSmsCode() {
        StoreMoneyActivity wallet = wallet();
        // The wallet's right title opens the account form, prefilled with the login phone.
        click(wallet.binding.bar.tvRightTitle);
        WithdrawSettingActivity form = follow(WithdrawSettingActivity.class);
        assertEquals(PHONE, form.binding.etPhone.getText().toString());
        save(form, "jiemei@example.com", "王洁", sendCode(form));
        waitForToast("设置成功");
        assertTrue(form.isFinishing());
        assertEquals("jiemei@example.com 王洁", shopAccount().get("aliAccount").getAsString() + " "
                + shopAccount().get("aliName").getAsString());
        assertEquals("jiemei@example.com", UserUtils.getInstance().getAliAccount());
        // Once an account is set, the form opens read-only: the account field is disabled and save
        // is hidden.
        WithdrawSettingActivity again = start(WithdrawSettingActivity.class);
        assertFalse(again.binding.etAccount.isEnabled());
        assertEquals(View.GONE, again.binding.tvSave.getVisibility());
    }

    @Test
    public void accountNeedsEveryFieldAndTheCodeSent() {
        login();
        WithdrawSettingActivity form = start(WithdrawSettingActivity.class);
        String code = sendCode(form);
        save(form, "jiemei@example.com", "", code);
        assertEquals("请输入必填项", latestToast());
        save(form, "", "王洁", code);
        assertEquals("请输入必填项", latestToast());
        // The wrong code is six digits other than the sent one: 111111 when the sent code is
        // 000000, otherwise 000000.
        save(form, "jiemei@example.com", "王洁", code.equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误");
        // A refused save leaves the seeded payout account in place.
        assertEquals("wangjie@example.com", shopAccount().get("aliAccount").getAsString());
        assertFalse(form.isFinishing());
    }

    private StoreMoneyPayActivity payScreen() {
        // Opens the fee list from the store tab. Of its two fees, the first shows as paid and the
        // second as unpaid.
        click(storeTab().binding.payVerifyView);
        StoreMoneyPayListActivity list = follow(StoreMoneyPayListActivity.class);
        waitUntil("the fees", () -> rows(list.binding.dataRv).size() == 2);
        assertTrue(visibleTexts(list.binding.dataRv).containsAll(
                List.of("平台管理费", "已缴费", "服务保证金", "未缴费")));
        click(row(list.binding.dataRv, 0));
        click(row(list.binding.dataRv, 1));
        // Both rows were tapped; the pay screen that follows shows 2000.00, the unpaid fee's
        // amount.
        StoreMoneyPayActivity pay = follow(StoreMoneyPayActivity.class);
        assertEquals("2000.00", pay.binding.tvAmount.getText().toString());
        return pay;
    }

    /**
     * Checks the first pay order the app created: the payType the caller passes (1 on the Alipay
     * path, 2 on the WeChat one), fee 5002, money 2000.0 and status 0.
     */
    private JsonObject payOrder(int payType) {
        waitUntil("the pay order", () -> backend.db.getAsJsonArray("payOrders").size() > 0);
        JsonObject order = backend.db.getAsJsonArray("payOrders").get(0).getAsJsonObject();
        assertEquals(payType + " 5002 2000.0 0", order.get("payType") + " " + order.get("feeId") + " "
                + order.get("money") + " " + order.get("status"));
        return order;
    }

    /**
     * Delivers WeChat's answer the way the SDK does, through onResp on a fresh WXPayEntryActivity.
     * errCode 0 is success and -2 the user backing out, and idle() lets the pay screen react.
     */
    private void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        start(WXPayEntryActivity.class).onResp(resp);
        idle();
    }

    @Test
    public void feeIsPaidThroughWeChat() {
        StoreMoneyPayActivity pay = payScreen();
        // The copy button puts the shown bank account number on the clipboard, grouped in fours.
        click(pay.binding.accountCopy);
        assertEquals("6222 0000 0000 0000", ((ClipboardManager) pay.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        click(pay.binding.llPayWx);
        click(pay.binding.tvSubmit);
        // The WeChat order's payData carries the sign map the app hands to WeChat; its package
        // field is the fixed value WeChat's app pay expects.
        JsonObject sign = payOrder(2).getAsJsonObject("payData").getAsJsonObject("paySignMap");
        assertEquals("Sign=WXPay", sign.get("package").getAsString());

        weChatAnswers(0);
        assertEquals("支付成功", latestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void unpaidAnswersLeaveTheFeeToPay() {
        StoreMoneyPayActivity pay = payScreen();
        // Without choosing WeChat, submission takes the Alipay path: the order has payType 1 and
        // the shadowed thread answers 6001.
        click(pay.binding.tvSubmit);
        String orderSn = payOrder(1).get("orderSn").getAsString();
        // Waits for the shadow to run, then idles so its queued message reaches the screen.
        waitUntil("Alipay's answer", () -> CancelledAlipay.orderInfo != null);
        idle();
        // The string given to Alipay carries the order number the server created.
        assertTrue(CancelledAlipay.orderInfo.contains(orderSn));
        assertFalse(pay.isFinishing());

        click(pay.binding.llPayWx);
        click(pay.binding.tvSubmit);
        // The second pay order shows the WeChat submission reached the server before the cancel
        // answer is sent.
        waitUntil("the WeChat order", () -> backend.db.getAsJsonArray("payOrders").size() == 2);
        weChatAnswers(-2);
        assertNotEquals("支付成功", latestToast());
        assertFalse(pay.isFinishing());
        // After both unpaid answers, the second fee is still status 0.
        assertEquals(0, backend.db.getAsJsonArray("fees").get(1).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void payHistoryListsTheFees() {
        // settingSelfPay opens the same fee list. Its right title leads to the history, where both
        // fees show as negative amounts.
        click(storeTab().binding.settingSelfPay);
        StoreMoneyPayListActivity list = follow(StoreMoneyPayListActivity.class);
        click(list.binding.bar.tvRightTitle);
        StorePayHistoryActivity history = follow(StorePayHistoryActivity.class);
        waitUntil("the fees", () -> rows(history.binding.dataRv).size() == 2);
        assertTrue(visibleTexts(history.binding.dataRv).containsAll(
                List.of("平台管理费", "2026-01-05 10:05:00", "-500.00", "服务保证金", "-2000.00")));
    }
}
