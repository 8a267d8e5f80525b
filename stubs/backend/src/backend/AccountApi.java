package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import backend.Backend.ApiError;

/**
 * Stand-in server, account and shop calls: SMS codes, login, registration, passwords, merchant type,
 * opening and deleting the shop, the chat account, the shop's info, uploads, and the start-up
 * switches (review mode, app version).
 */
class AccountApi {

    /** Login answers carry these keys of the merchant (LoginInfo). */
    private static final String[] LOGIN_KEYS = {"id", "status", "type", "inviteCode", "shopAvatar",
            "phone", "shopName", "shopTypes", "shopImage", "serviceName", "servicePhone",
            "serviceAvatar", "orderMode", "shopDescription", "refuseReason", "refuseDate"};

    /** Kept by the server, never sent back. */
    private static final String[] PRIVATE_KEYS = {"password", "imUser", "jpushId"};

    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        b.shopApi("commons/sendMsgCode", r -> {
            String phone = r.required("phone", "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            b.smsCodes.put(phone, code);
            // no SMS can be sent from here: the code is logged, and tests read it from smsCodes
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return null;
        });
        b.shopApi("commons/login", r -> {
            JsonObject merchant = byPhone(b, r.required("phone", "请输入手机号"));
            if (merchant == null || !merchant.get("password").getAsString().equals(r.required("password", "请输入密码"))) {
                throw new ApiError(Backend.ERROR, "账号或密码错误");
            }
            return login(b, merchant, r.param("jpushId"));
        });
        b.shopApi("commons/loginByCode", r -> {
            String phone = r.required("phone", "请输入手机号");
            checkCode(b, phone, r.param("code"));
            JsonObject merchant = byPhone(b, phone);
            if (merchant == null) {
                throw new ApiError(Backend.ERROR, "该手机号未注册");
            }
            return login(b, merchant, r.param("jpushId"));
        });
        b.shopApi("commons/reg", r -> {
            String phone = r.required("phone", "请输入手机号");
            checkCode(b, phone, r.param("code"));
            if (byPhone(b, phone) != null) {
                throw new ApiError(Backend.ERROR, "该手机号已注册");
            }
            JsonObject merchant = new JsonObject();
            int id = b.nextId("merchants");
            merchant.addProperty("id", id);
            merchant.addProperty("phone", phone);
            merchant.addProperty("password", "");
            // registered with its type, the shop is not open yet
            merchant.addProperty("status", -2);
            merchant.addProperty("type", r.intParam("type", 1));
            merchant.addProperty("inviteCode", "VM" + id);
            merchant.addProperty("shopName", "");
            merchant.addProperty("shopTypes", "");
            merchant.addProperty("printerSn", "");
            b.table("merchants").add(merchant);
            return login(b, merchant, r.param("jpushId"));
        });
        b.shopApi("commons/updatePassword", r -> {
            String phone = r.required("phone", "请输入手机号");
            checkCode(b, phone, r.param("code"));
            JsonObject merchant = byPhone(b, phone);
            if (merchant == null) {
                throw new ApiError(Backend.ERROR, "该手机号未注册");
            }
            merchant.addProperty("password", r.required("password", "请输入密码"));
            return null;
        });
        b.shopApi("shop/setPassword", r -> {
            JsonObject merchant = self(b, r);
            String oldPassword = r.param("oldPassword");
            if (oldPassword != null && !oldPassword.equals(merchant.get("password").getAsString())) {
                throw new ApiError(Backend.ERROR, "原密码错误");
            }
            merchant.addProperty("password", r.required("password", "请输入密码"));
            return null;
        });
        b.shopApi("shop/setIdentity", r -> {
            JsonObject merchant = self(b, r);
            merchant.addProperty("type", r.intParam("type", 1));
            if (merchant.get("status").getAsInt() == -3) {
                // with its type chosen: not open yet, or open and not verified when it has a shop
                boolean hasShop = !merchant.get("shopName").getAsString().isEmpty()
                        && !merchant.get("shopTypes").getAsString().isEmpty();
                merchant.addProperty("status", hasShop ? -1 : -2);
            }
            return null;
        });
        b.shopApi("shop/shopTypes", r -> {
            b.auth(r);
            return b.table("shopTypes");
        });
        b.shopApi("shop/openShop", r -> {
            JsonObject merchant = self(b, r);
            merchant.addProperty("shopName", r.required("name", "请输入店铺名称"));
            merchant.addProperty("shopTypes", r.required("shopTypes", "请选择店铺分类"));
            // open, not verified yet
            merchant.addProperty("status", -1);
            return true;
        });
        b.shopApi("shop/imUser", r -> {
            JsonObject merchant = self(b, r);
            if (!merchant.has("imUser")) {
                JsonObject imUser = new JsonObject();
                imUser.addProperty("username", "shop" + merchant.get("id").getAsInt());
                imUser.addProperty("password", UUID.randomUUID().toString().substring(0, 8));
                merchant.add("imUser", imUser);
            }
            return merchant.get("imUser");
        });
        b.shopApi("shop/info", r -> shopInfo(b, self(b, r)));
        b.shopApi("shop/delete", r -> {
            JsonObject merchant = b.auth(r);
            b.table("merchants").remove(merchant);
            b.sessions.values().removeIf(id -> id == merchant.get("id").getAsInt());
            return null;
        });
        b.shopApi("aliSts/upload", r -> {
            byte[] file = r.file("file");
            if (file == null) {
                throw new ApiError(Backend.ERROR, "请选择文件");
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("url", b.saveUpload(r.fileName("file"), file));
            upload.addProperty("size", file.length);
            return upload;
        });
        b.route("/manager-admin/manager/admin/commons/getPushOnOff", r -> {
            JsonObject data = new JsonObject();
            data.add("remark", b.db.get("pushOnOff"));
            return data;
        });
        b.route("/user-api/user/api/common/getNewApp", r -> b.db.get("appVersion"));
    }

    /** The merchant of the session, which must be the shopId the call names when it names one. */
    static JsonObject self(Backend b, Backend.Request r) {
        JsonObject merchant = b.auth(r);
        String shopId = r.param("shopId");
        if (shopId != null && !shopId.equals(merchant.get("id").getAsString())) {
            throw new ApiError(Backend.ERROR, "无权操作该店铺");
        }
        return merchant;
    }

    /** The shop's info as the app reads it: the merchant without what the server keeps private. */
    static JsonObject shopInfo(Backend b, JsonObject merchant) {
        JsonObject info = merchant.deepCopy();
        for (String key : PRIVATE_KEYS) {
            info.remove(key);
        }
        // the cities the shop covers: its approved service points
        info.add("address", StoreApi.byCity(b, merchant, true));
        return info;
    }

    private static JsonObject login(Backend b, JsonObject merchant, String jpushId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        b.sessions.put(token, merchant.get("id").getAsInt());
        merchant.addProperty("jpushId", jpushId == null ? "" : jpushId);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        for (String key : LOGIN_KEYS) {
            if (merchant.has(key)) {
                info.add(key, merchant.get(key));
            }
        }
        return info;
    }

    private static JsonObject byPhone(Backend b, String phone) {
        for (JsonElement e : b.table("merchants")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The code must be the last one sent to the phone; it is used up. */
    private static void checkCode(Backend b, String phone, String code) {
        if (code == null || !code.equals(b.smsCodes.get(phone))) {
            throw new ApiError(Backend.ERROR, "验证码错误");
        }
        b.smsCodes.remove(phone);
    }
}
