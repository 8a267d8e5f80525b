/*
 * End-to-end tests of the merchant app's account flows, driven through the real screens: splash to
 * login, password and SMS login, password reset, registration and shop opening, settings actions
 * and forced re-login. Each test types into views and clicks, then checks both the UI (toasts, the
 * next screen, shown texts) and the in-memory backend afterwards (merchants in backend.db,
 * sessions, recorded SMS codes). The private helpers build on one another: loginScreen gets past
 * the splash, submitLogin fills and sends the form, loginFromStart reaches MainActivity and
 * settingMore goes on to the settings page.
 */
package com.valmelia.housekeeping.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.ui.business.BusinessOpenActivity;
import com.valmelia.housekeeping.merchant.ui.business.BusinessStoreTypeActivity;
import com.valmelia.housekeeping.merchant.ui.common.WebViewActivity;
import com.valmelia.housekeeping.merchant.ui.common.WelcomeActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainServiceFragment;
import com.valmelia.housekeeping.merchant.ui.main.MainStoreFragment;
import com.valmelia.housekeeping.merchant.ui.settings.ModifyPasswordActivity;
import com.valmelia.housekeeping.merchant.ui.settings.SettingMoreActivity;
import com.valmelia.housekeeping.merchant.ui.user.BusinessBindMobileActivity;
import com.valmelia.housekeeping.merchant.ui.user.BusinessJoinActivity;
import com.valmelia.housekeeping.merchant.ui.user.BusinessSetPwdActivity;
import com.valmelia.housekeeping.merchant.ui.user.UpdatePasswordActivity;
import com.valmelia.housekeeping.merchant.ui.user.UserLoginActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import org.junit.After;
import org.junit.Test;


public class AccountTest extends AppTestCase {

    /**
     * Constant.isVerify is static, so it outlives a test; clearing it here keeps the switch turned
     * on in splashGateReadsReviewSwitchThenOpensLogin from reaching later tests.
     */
    @After
    public void reviewSwitchOff() {
        Constant.isVerify = false;
    }

    /**
     * The agree flag is set before the splash starts; the clock is then advanced in 500 ms steps
     * until the welcome screen finishes, and the login screen is expected next.
     */
    private UserLoginActivity loginScreen() {
        UserUtils.getInstance().setAgree(true);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitUntil("the splash to end", () -> {
            advance(500);
            return welcome.isFinishing();
        });
        return follow(UserLoginActivity.class);
    }

    /**
     * The protocol box is ticked before login is tapped; without it the screen stops with a toast,
     * as inputChecksStopBeforeTheServer shows. The login screen is returned so a caller can check
     * that it stays open.
     */
    private UserLoginActivity submitLogin(String phone, String password) {
        UserLoginActivity login = loginScreen();
        type(login.binding.etMobile, phone);
        type(login.binding.etPwd, password);
        click(login.binding.ivProtocolCheck);
        click(login.binding.tvLogin);
        return login;
    }

    /**
     * Waits until the backend has recorded a code for this phone, so a test never reads a code
     * that has not been sent yet.
     */
    private String smsCode(String phone) {
        waitUntil("the SMS code", () -> backend.smsCodes.containsKey(phone));
        return backend.smsCodes.get(phone);
    }

    /**
     * Linear scan of the merchants array by phone; null when none matches, which
     * deactivationDeletesShop relies on.
     */
    private JsonObject merchant(String phone) {
        for (JsonElement e : backend.db.getAsJsonArray("merchants")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Clicks the first ClickableSpan covering the first occurrence of word. The word must be
     * present and covered by a span, or the [0] access fails.
     */
    private static void tapLink(TextView text, String word) {
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(word);
        spanned.getSpans(at, at + word.length(), ClickableSpan.class)[0].onClick(text);
        idle();
    }

    private MainActivity loginFromStart() {
        submitLogin(PHONE, PASSWORD);
        return follow(MainActivity.class);
    }

    /**
     * Waits for the shop name "洁美家政" on the store tab, so the store page has loaded before its
     * settings entry is tapped.
     */
    private SettingMoreActivity settingMore() {
        MainActivity main = loginFromStart();
        click(main.findViewById(R.id.store));
        MainStoreFragment store = shown(main, MainStoreFragment.class);
        waitUntil("the shop's info", () -> "洁美家政".contentEquals(store.binding.tvName.getText()));
        click(store.binding.settingMore);
        return follow(SettingMoreActivity.class);
    }

    /**
     * Several fragments can be attached to the main screen at once, so the shown one is the first
     * of the class that is not hidden; the test fails if there is none.
     */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && !f.isHidden()) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    /**
     * Shared by logout, deactivation and both forced re-login prompts: waits until a dialog is
     * showing, then taps its confirm button.
     */
    private void confirmDialog() {
        waitUntil("a dialog", () -> latestDialog() != null && latestDialog().isShowing());
        click(latestDialog().findViewById(R.id.confirm));
    }

    /**
     * Logged out here means three things together: the login screen starts next, UserUtils reports
     * no login and the chat client is disconnected.
     */
    private void assertLoggedOut() {
        nextStarted(UserLoginActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());
        assertFalse(EMClient.getInstance().isConnected());
    }

    @Test
    public void splashGateReadsReviewSwitchThenOpensLogin() {
        // The backend's pushOnOff value has android set to 1; after the splash, Constant.isVerify
        // must have become true.
        backend.db.addProperty("pushOnOff", "\"android\":1,\"ios\":0");
        loginScreen();
        assertTrue(Constant.isVerify);
    }

    @Test
    public void agreementsOpenInWebView() {
        UserLoginActivity login = loginScreen();
        // Each pair is a link word in the agreement text and the URL the web view must load; the
        // page title must equal the word, brackets included.
        String[][] links = {{"《用户协议》", "https://shop.merchant.example/content.html?type=1"},
                {"《隐私政策》", "https://shop.merchant.example/sjys.html"}};
        for (String[] link : links) {
            tapLink(login.binding.tvProtocolAgree, link[0]);
            WebViewActivity web = follow(WebViewActivity.class);
            assertEquals(link[0], web.binding.bar.tvActivityTitle.getText().toString());
            assertEquals(link[1], shadowOf(web.binding.webView).getLastLoadedUrl());
        }
    }

    @Test
    public void passwordLoginOpensMainWithChat() {
        MainActivity main = loginFromStart();
        assertEquals("登录成功", latestToast());
        // The new token maps to merchant 1001 in the backend, and the chat user is "shop" followed
        // by that id.
        assertEquals(Integer.valueOf(1001), backend.sessions.get(UserUtils.getInstance().getToken()));
        assertEquals("shop1001", EMClient.getInstance().getCurrentUser());
        assertEquals(2, UserUtils.getInstance().getMerchantType());
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("待处理"));
    }

    @Test
    public void smsCodeLoginWithCountdown() {
        UserLoginActivity login = loginScreen();
        click(login.binding.tvLoginByCode);
        type(login.binding.etMobile, "13800000004");
        click(login.binding.tvGetCode);
        waitForToast("短信验证码发送成功");
        assertFalse(login.binding.tvGetCode.isEnabled());
        // The text may read 60 or 59 seconds depending on whether a tick has already passed;
        // advancing 60 000 ms must end the countdown and restore the button.
        assertTrue(login.binding.tvGetCode.getText().toString().matches("剩余(60|59)秒"));
        advance(60_000);
        assertTrue(login.binding.tvGetCode.isEnabled());
        assertEquals("获取验证码", login.binding.tvGetCode.getText().toString());

        type(login.binding.etSmsCode, smsCode("13800000004"));
        click(login.binding.ivProtocolCheck);
        click(login.binding.tvLogin);
        follow(MainActivity.class);
        assertEquals(1004, UserUtils.getInstance().getMerchantId());
        assertEquals("shop1004", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void forgottenPasswordIsReset() {
        click(loginScreen().binding.tvForgetPwd);
        UpdatePasswordActivity reset = follow(UpdatePasswordActivity.class);
        type(reset.binding.telephone, PHONE);
        click(reset.binding.getCode);
        type(reset.binding.verifyCode, smsCode(PHONE));
        // A disabled code button means the countdown started, i.e. the code request went through,
        // before the new password is sent.
        waitUntil("the countdown", () -> !reset.binding.getCode.isEnabled());
        type(reset.binding.password, "654321");
        type(reset.binding.repeatPassword, "654321");
        click(reset.binding.confirm);
        waitForToast("密码设置成功");
        assertTrue(reset.isFinishing());
        assertEquals("654321", merchant(PHONE).get("password").getAsString());
    }

    @Test
    public void registrationLeadsToQuickOpen() {
        click(loginScreen().binding.tvEntJoin);
        BusinessJoinActivity join = follow(BusinessJoinActivity.class);
        click(join.binding.rlNormal);
        click(join.binding.tvNext);
        BusinessBindMobileActivity bind = follow(BusinessBindMobileActivity.class);
        type(bind.binding.etMobile, "13900000009");
        click(bind.binding.tvGetCode);
        type(bind.binding.etSmsCode, smsCode("13900000009"));
        click(bind.binding.tvNext);
        BusinessSetPwdActivity setPwd = follow(BusinessSetPwdActivity.class);
        type(setPwd.binding.etPwd, "abc123");
        type(setPwd.binding.etRepwd, "abc123");
        click(setPwd.binding.ivProtocolCheck);
        click(setPwd.binding.tvNext);
        follow(BusinessOpenActivity.class);
        assertEquals("密码设置成功", latestToast());

        JsonObject created = merchant("13900000009");
        assertEquals("abc123", created.get("password").getAsString());
        assertEquals(1, created.get("type").getAsInt());
        assertEquals(-2, created.get("status").getAsInt());
        assertEquals(created.get("id").getAsInt(), UserUtils.getInstance().getMerchantId());
    }

    @Test
    public void accountWithoutTypeChoosesIt() {
        // For 13800000003 login leads to the join screen instead of main; choosing the franchisee
        // option stores type 2 and status -2 before the shop is opened.
        submitLogin("13800000003", PASSWORD);
        BusinessJoinActivity join = follow(BusinessJoinActivity.class);
        click(join.binding.rlFranchisee);
        click(join.binding.tvNext);
        BusinessOpenActivity open = follow(BusinessOpenActivity.class);
        JsonObject merchant = merchant("13800000003");
        assertEquals(2, merchant.get("type").getAsInt());
        assertEquals(-2, merchant.get("status").getAsInt());

        BusinessStoreTypeActivity types = storeTypes(open);
        pick(types.binding.merchantTypeRv, 0);
        click(types.binding.bar.tvRightTitle);
        type(open.binding.merchantName, "代理小铺");
        click(open.binding.ivProtocolCheck);
        click(open.binding.tvOpen);
        MainActivity main = follow(MainActivity.class);
        click(main.findViewById(R.id.service));
        shown(main, MainServiceFragment.class);
    }

    /**
     * Login with 13800000002 is expected to land straight on the shop-opening screen.
     */
    private BusinessOpenActivity quickOpen() {
        submitLogin("13800000002", PASSWORD);
        return follow(BusinessOpenActivity.class);
    }

    private BusinessStoreTypeActivity storeTypes(BusinessOpenActivity open) {
        click(open.binding.typeView);
        BusinessStoreTypeActivity types = follow(BusinessStoreTypeActivity.class);
        // Rows are picked by position, so the list must hold all 5 types before any click.
        waitUntil("the store types", () -> types.binding.merchantTypeRv.getAdapter().getItemCount() == 5);
        return types;
    }

    /**
     * Clicks rows in the given order; picks add up, so a fourth pick reaches the limit of three
     * types.
     */
    private static void pick(RecyclerView rv, int... rows) {
        for (int position : rows) {
            click(row(rv, position));
        }
    }

    @Test
    public void quickOpenOpensStoreTab() {
        BusinessOpenActivity open = quickOpen();
        BusinessStoreTypeActivity types = storeTypes(open);
        // Rows 0 and 2 give the label "家庭保洁、保姆月嫂" and the stored shopTypes ",1,3,": positions 0
        // and 2 become type ids 1 and 3, kept with leading and trailing commas. Opening the shop
        // moves its status from -2 to -1.
        pick(types.binding.merchantTypeRv, 0, 2);
        click(types.binding.bar.tvRightTitle);
        assertEquals("家庭保洁、保姆月嫂", open.binding.tvType.getText().toString());
        type(open.binding.merchantName, "洁净小铺");
        click(open.binding.ivProtocolCheck);
        click(open.binding.tvOpen);
        MainStoreFragment store = shown(follow(MainActivity.class), MainStoreFragment.class);
        waitUntil("the new shop's info", () -> "洁净小铺".contentEquals(store.binding.tvName.getText()));

        JsonObject merchant = merchant("13800000002");
        assertEquals("洁净小铺", merchant.get("shopName").getAsString());
        assertEquals(",1,3,", merchant.get("shopTypes").getAsString());
        assertEquals(-1, merchant.get("status").getAsInt());
        assertEquals("shop1002", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void passwordChangeLogsOut() {
        // After the password change the app must log out, and the backend must hold the new
        // password.
        click(settingMore().binding.llModifyPwd);
        ModifyPasswordActivity modify = follow(ModifyPasswordActivity.class);
        type(modify.binding.etPasswordOld, PASSWORD);
        type(modify.binding.etPassword, "654321");
        type(modify.binding.etPasswordConfirm, "654321");
        click(modify.binding.tvConfirm);
        waitForToast("密码修改成功，请重新登录");
        assertLoggedOut();
        assertEquals("654321", merchant(PHONE).get("password").getAsString());
    }

    @Test
    public void logoutOpensLogin() {
        click(settingMore().binding.logout);
        confirmDialog();
        assertLoggedOut();
        assertNotNull(merchant(PHONE));
    }

    @Test
    public void deactivationDeletesShop() {
        SettingMoreActivity more = settingMore();
        // The token is read before deactivation so the removal of its session can be checked once
        // the user is logged out.
        String token = UserUtils.getInstance().getToken();
        click(more.binding.destroyAccount);
        confirmDialog();
        waitForToast("注销成功");
        nextStarted(UserLoginActivity.class);
        assertFalse(UserUtils.getInstance().isLogin());
        assertNull(merchant(PHONE));
        assertFalse(backend.sessions.containsKey(token));
    }

    @Test
    public void forcedReloginOnInvalidTokenOrChatLoggedInElsewhere() throws Exception {
        MainActivity main = loginFromStart();
        // Clearing sessions makes the stored token invalid, so the next request, made by opening
        // the store tab, has to bring up the re-login prompt.
        backend.sessions.clear();
        click(main.findViewById(R.id.store));
        confirmDialog();
        assertLoggedOut();

        main = loginFromStart();
        // The chat server's disconnect for a login on another device starts MainActivity again;
        // that intent is handed to the running main screen through onNewIntent, which shows the
        // prompt.
        EMClient.getInstance().disconnectByServer(EMError.USER_LOGIN_ANOTHER_DEVICE);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, nextStarted(MainActivity.class));
        confirmDialog();
        assertLoggedOut();
    }

    @Test
    public void inputChecksStopBeforeTheServer() {
        UserLoginActivity login = loginScreen();
        // Each step fails one check in turn: empty phone, then the unticked protocol box, then two
        // different passwords; no session and the unchanged password show none of them reached the
        // server.
        click(login.binding.tvLogin);
        assertEquals("请输入手机号", latestToast());
        type(login.binding.etMobile, PHONE);
        type(login.binding.etPwd, PASSWORD);
        click(login.binding.tvLogin);
        assertEquals("是否同意《用户服务协议》？", latestToast());

        click(login.binding.tvForgetPwd);
        UpdatePasswordActivity reset = follow(UpdatePasswordActivity.class);
        type(reset.binding.telephone, PHONE);
        type(reset.binding.verifyCode, "123456");
        type(reset.binding.password, "654321");
        type(reset.binding.repeatPassword, "654320");
        click(reset.binding.confirm);
        assertEquals("两次密码输入不一致", latestToast());
        assertTrue(backend.sessions.isEmpty());
        assertEquals(PASSWORD, merchant(PHONE).get("password").getAsString());
    }

    @Test
    public void quickOpenChecksNameAndTypes() {
        BusinessOpenActivity open = quickOpen();
        // A name of 1 character and one of 9 are both rejected, since the limit is 2 to 8.
        type(open.binding.merchantName, "洁");
        click(open.binding.tvOpen);
        assertEquals("店铺名称2-8个字符", latestToast());
        type(open.binding.merchantName, "一二三四五六七八九");
        click(open.binding.tvOpen);
        assertEquals("店铺名称2-8个字符", latestToast());

        BusinessStoreTypeActivity types = storeTypes(open);
        // Four picks bring the limit toast, and only the first three types stay selected.
        pick(types.binding.merchantTypeRv, 0, 1, 2, 3);
        assertEquals("店铺分类最多只能选择3个", latestToast());
        click(types.binding.bar.tvRightTitle);
        assertEquals("家庭保洁、家电清洗、保姆月嫂", open.binding.tvType.getText().toString());
        type(open.binding.merchantName, "洁净小铺");
        click(open.binding.tvOpen);
        assertEquals("是否同意《示例平台商户合作协议》？", latestToast());
        // Stopped at the unticked protocol box, the merchant's status stays -2.
        assertEquals(-2, merchant("13800000002").get("status").getAsInt());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        // The server's message for a wrong password is shown as a toast, and the login screen
        // stays open without logging in.
        UserLoginActivity login = submitLogin(PHONE, "000000");
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.getInstance().isLogin());
    }
}
