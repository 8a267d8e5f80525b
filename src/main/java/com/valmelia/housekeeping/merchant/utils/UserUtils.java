/*
 * Keeps the merchant's session and a few device-wide flags as key/value pairs in one private
 * SharedPreferences file, reached through the App instance. Each getter reads the file afresh and
 * falls back to "", 0 or false when a key is absent. Each setter writes one key and commits it
 * with apply(), so the new value is visible in memory at once while the disk write happens in the
 * background. logout() removes exactly the keys in SESSION_KEYS in a single edit. isLogin() looks
 * only at the token. The single instance holds no fields of its own, so all shared state lives in
 * the preferences file.
 */
package com.valmelia.housekeeping.merchant.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valmelia.housekeeping.merchant.App;

/**
 * 用户信息：the logged-in merchant's session, kept in SharedPreferences, plus a few flags that
 * belong to the device (privacy consent, permissions asked, keyboard height) and survive logout.
 */
public class UserUtils {

    /**
     * Renaming the file would start from an empty one: every user would appear logged out, and the
     * device flags would reset.
     */
    private static final String PREFERENCES_NAME = "merchant_user";

    // session
    private static final String KEY_TOKEN = "token";
    /**
     * Each key is always stored and read with one type. merchant_id, status, merchant_type and
     * keyboard_height are ints; open_shop, agree and get_permission are booleans; the rest are
     * Strings. SharedPreferences throws ClassCastException when a key is read as a type other than
     * the one it was stored as.
     */
    private static final String KEY_MERCHANT_ID = "merchant_id";
    private static final String KEY_STATUS = "status";
    private static final String KEY_MERCHANT_TYPE = "merchant_type";
    private static final String KEY_MERCHANT_NAME = "merchant_name";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_INVITE_CODE = "invite_code";
    private static final String KEY_PRINT_DEVICE = "print_device";
    private static final String KEY_ECHAT_NAME = "echat_name";
    private static final String KEY_ECHAT_PASS = "echat_pass";
    private static final String KEY_ALI_ACCOUNT = "ali_account";
    private static final String KEY_ALI_NAME = "ali_name";
    /**
     * A new session key must also be added to SESSION_KEYS, or logout() will leave it behind for
     * the next account.
     */
    private static final String KEY_OPEN_SHOP = "open_shop";

    // device
    private static final String KEY_AGREE = "agree";
    /**
     * Only ever set to true. No method clears it, and logout() keeps it.
     */
    private static final String KEY_GET_PERMISSION = "get_permission";
    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";

    /**
     * What logout() removes; the device flags above are kept.
     */
    private static final String[] SESSION_KEYS = {
            KEY_TOKEN, KEY_MERCHANT_ID, KEY_STATUS, KEY_MERCHANT_TYPE, KEY_MERCHANT_NAME, KEY_AVATAR,
            KEY_PHONE, KEY_INVITE_CODE, KEY_PRINT_DEVICE, KEY_ECHAT_NAME, KEY_ECHAT_PASS,
            KEY_ALI_ACCOUNT, KEY_ALI_NAME, KEY_OPEN_SHOP
    };

    /**
     * Created eagerly when the class loads. It is only a handle, since every value is read from
     * and written to the preferences file.
     */
    private static final UserUtils instance = new UserUtils();

    /**
     * Private, so getInstance() is the only way in.
     */
    private UserUtils() {
    }

    public static UserUtils getInstance() {
        return instance;
    }

    /**
     * The app's preferences file (Android keeps one instance per file).
     */
    private SharedPreferences preferences() {
        // Looked up on each call instead of kept in a field, so no member works until App.getApp()
        // can supply a Context.
        return App.getApp().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否已登录：a stored token means a session.
     */
    public boolean isLogin() {
        // After logout() the token key is gone, getToken() returns "" and this returns false. A
        // token stored as "" also counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * 退出登录：clears the session; privacy consent, the permissions-asked flag and the keyboard
     * height stay.
     */
    public void logout() {
        // All removals go through one editor and one apply(), so they take effect together.
        SharedPreferences.Editor editor = preferences().edit();
        for (String key : SESSION_KEYS) {
            editor.remove(key);
        }
        // The in-memory values are dropped immediately, so isLogin() called right after logout()
        // already returns false.
        editor.apply();
    }

    public String getToken() {
        return preferences().getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        // Storing a token is enough for isLogin() to return true. The other fields are separate
        // writes, each with its own apply().
        preferences().edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * 商户 id（即 shopId），0 when not logged in
     */
    public int getMerchantId() {
        // Also 0 after logout(), because merchant_id is in SESSION_KEYS.
        return preferences().getInt(KEY_MERCHANT_ID, 0);
    }

    public void setMerchantId(int merchantId) {
        preferences().edit().putInt(KEY_MERCHANT_ID, merchantId).apply();
    }

    /**
     * 商户状态（-3 未选择商户类型，-2 未开店，-1 未认证 ...）
     */
    public int getStatus() {
        // Returns 0 both when nothing is stored and when 0 was stored, so callers cannot tell the
        // two apart by value.
        return preferences().getInt(KEY_STATUS, 0);
    }

    public void setStatus(int status) {
        preferences().edit().putInt(KEY_STATUS, status).apply();
    }

    /**
     * 商户类型（constant.MerchantType 的 value：1 普通商户，2 企业代理商）
     */
    public int getMerchantType() {
        // The unset value 0 is neither of the two types listed above.
        return preferences().getInt(KEY_MERCHANT_TYPE, 0);
    }

    public void setMerchantType(int merchantType) {
        preferences().edit().putInt(KEY_MERCHANT_TYPE, merchantType).apply();
    }

    public String getMerchantName() {
        return preferences().getString(KEY_MERCHANT_NAME, "");
    }

    public void setMerchantName(String merchantName) {
        preferences().edit().putString(KEY_MERCHANT_NAME, merchantName).apply();
    }

    public String getAvatar() {
        return preferences().getString(KEY_AVATAR, "");
    }

    public void setAvatar(String avatar) {
        preferences().edit().putString(KEY_AVATAR, avatar).apply();
    }

    public String getPhone() {
        return preferences().getString(KEY_PHONE, "");
    }

    public void setPhone(String phone) {
        preferences().edit().putString(KEY_PHONE, phone).apply();
    }

    public String getInviteCode() {
        return preferences().getString(KEY_INVITE_CODE, "");
    }

    public void setInviteCode(String inviteCode) {
        preferences().edit().putString(KEY_INVITE_CODE, inviteCode).apply();
    }

    /**
     * 已绑定的打印机编号，"" when none is bound
     */
    public String getPrintDevice() {
        return preferences().getString(KEY_PRINT_DEVICE, "");
    }

    public void setPrintDevice(String printDevice) {
        preferences().edit().putString(KEY_PRINT_DEVICE, printDevice).apply();
    }

    /**
     * 环信账号
     */
    public String getEChatName() {
        return preferences().getString(KEY_ECHAT_NAME, "");
    }

    public void setEChatName(String eChatName) {
        preferences().edit().putString(KEY_ECHAT_NAME, eChatName).apply();
    }

    /**
     * 环信密码
     */
    public String getEChatPass() {
        return preferences().getString(KEY_ECHAT_PASS, "");
    }

    public void setEChatPass(String eChatPass) {
        preferences().edit().putString(KEY_ECHAT_PASS, eChatPass).apply();
    }

    /**
     * 提现支付宝账号
     */
    public String getAliAccount() {
        return preferences().getString(KEY_ALI_ACCOUNT, "");
    }

    public void setAliAccount(String aliAccount) {
        preferences().edit().putString(KEY_ALI_ACCOUNT, aliAccount).apply();
    }

    /**
     * 提现支付宝实名
     */
    public String getAliName() {
        return preferences().getString(KEY_ALI_NAME, "");
    }

    public void setAliName(String aliName) {
        preferences().edit().putString(KEY_ALI_NAME, aliName).apply();
    }

    /**
     * 刚开店：the main screen opens on the store tab once, then clears it
     */
    public boolean isOpenShop() {
        // Also removed by logout(), so a new login starts at false unless setOpenShop(true) is
        // called.
        return preferences().getBoolean(KEY_OPEN_SHOP, false);
    }

    public void setOpenShop(boolean openShop) {
        preferences().edit().putBoolean(KEY_OPEN_SHOP, openShop).apply();
    }

    /**
     * 是否已同意用户协议和隐私协议
     */
    public boolean isAgree() {
        return preferences().getBoolean(KEY_AGREE, false);
    }

    public void setAgree(boolean agree) {
        preferences().edit().putBoolean(KEY_AGREE, agree).apply();
    }

    /**
     * 是否已申请过权限（only asked once）
     */
    public boolean isGetPermission() {
        return preferences().getBoolean(KEY_GET_PERMISSION, false);
    }

    /**
     * Takes no argument; the flag can only be turned on.
     */
    public void setGetPermission() {
        preferences().edit().putBoolean(KEY_GET_PERMISSION, true).apply();
    }

    /**
     * 软键盘高度（px），0 until measured on the chat screen
     */
    public int getKeyboardHeight() {
        // Callers must handle 0 until a height has been stored.
        return preferences().getInt(KEY_KEYBOARD_HEIGHT, 0);
    }

    public void setKeyboardHeight(int keyboardHeight) {
        // Stored as given, with no range check.
        preferences().edit().putInt(KEY_KEYBOARD_HEIGHT, keyboardHeight).apply();
    }
}
