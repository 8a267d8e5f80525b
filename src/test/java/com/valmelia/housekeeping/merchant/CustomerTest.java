/*
 * UI tests for the store tab of the main screen and the settings reached from it: the customer
 * list, review management (counts, filters, likes, replies), copying the back-office URL, binding
 * a printer, binding WeChat for order pushes, and the about page. store() logs in, switches to the
 * store tab and waits for the shop's name. The other helpers start from there, follow each started
 * activity and wait for its data. Assertions compare what the screens show with rows in the fake
 * backend's comments, commentLikes and merchants tables.
 */
package com.valmelia.housekeeping.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.ui.business.BusinessCustomerListActivity;
import com.valmelia.housekeeping.merchant.ui.comment.MerchantCommentActivity;
import com.valmelia.housekeeping.merchant.ui.comment.MerchantCommentReplyActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainStoreFragment;
import com.valmelia.housekeeping.merchant.ui.print.BindPrintDeviceActivity;
import com.valmelia.housekeeping.merchant.ui.settings.SettingAboutUsActivity;
import com.valmelia.housekeeping.merchant.ui.settings.SettingMoreActivity;
import com.valmelia.housekeeping.merchant.ui.settings.WechatOfficialAccountActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class CustomerTest extends AppTestCase {

    /** WeChat's signing certificate: the WeChat SDK talks only to a WeChat app signed with it. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private MainStoreFragment store() {
        // The store tab is shown only after the click, so its fragment is looked up afterwards. An
        // AssertionError is thrown if none is found.
        MainActivity main = login();
        click(main.findViewById(R.id.store));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainStoreFragment) {
                MainStoreFragment store = (MainStoreFragment) fragment;
                // Waiting for the shop's name ensures the shop info has loaded before any tile on
                // the tab is used.
                waitUntil("the shop info", () -> store.binding.tvName.getText().toString().equals("洁美家政"));
                return store;
            }
        }
        throw new AssertionError("no store tab");
    }

    private static List<?> rows(RecyclerView rv) {
        // The adapter's data list, so header and footer views are not counted.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The next intent the app started for this package or this data scheme. */
    private static Intent started(String target) {
        // Takes started intents off the queue until one matches, so the skipped intents are
        // consumed. An explicit intent matches by its component's package; an implicit one matches
        // by data scheme, such as "tel" for the dial intent. When the queue runs dry, the next
        // intent is null and the loop throws.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!target.equals(intent.getComponent() != null
                ? intent.getComponent().getPackageName() : intent.getScheme()));
        return intent;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private JsonObject comment(long id) {
        // Looks up one row of the comments table by id. Reviews and replies share this table,
        // linked by pid.
        return backend.find("comments", id, "");
    }

    private JsonObject shop() {
        // Merchant 1001 is the shop the logged-in account belongs to in the fixture.
        return backend.find("merchants", 1001, "");
    }

    private MerchantCommentActivity reviews() {
        click(store().binding.settingCommentManage);
        MerchantCommentActivity reviews = follow(MerchantCommentActivity.class);
        // The fixture holds four reviews for this shop, so the list is complete once it has four
        // rows.
        waitUntil("the reviews", () -> rows(reviews.binding.commentRv).size() == 4);
        return reviews;
    }

    private void like(RecyclerView rv, int position, String count) {
        click(row(rv, position).findViewById(R.id.support));
        // Waits for the count text rather than the backend, so the check passes only once the row
        // has been redrawn.
        waitUntil("the like count " + count,
                () -> text(row(rv, position), R.id.supportNumber).equals(count));
    }

    /** The replies to the review at this position (the oldest one, 6001, is last). */
    private MerchantCommentReplyActivity replies(MerchantCommentActivity reviews, int position) {
        click(row(reviews.binding.commentRv, position));
        MerchantCommentReplyActivity replies = follow(MerchantCommentReplyActivity.class);
        // Each review used here has one existing reply, so one row means the thread has loaded.
        waitUntil("the replies", () -> rows(replies.binding.commentReplyRv).size() == 1);
        return replies;
    }

    private void reply(MerchantCommentReplyActivity replies, String text) {
        // Opens the input dialog and types into its field, then sends. The caller checks whether
        // the send was accepted.
        click(replies.binding.replayComment);
        Dialog input = latestDialog();
        type(input.findViewById(R.id.replayComment), text);
        click(input.findViewById(R.id.send));
    }

    private BindPrintDeviceActivity bindPrinter(MainStoreFragment store, String printerSn) {
        click(store.binding.printDevice);
        BindPrintDeviceActivity bind = follow(BindPrintDeviceActivity.class);
        // The serial is typed as given. The tests pass padded and blank values to check that it is
        // trimmed and that blanks are refused.
        type(bind.binding.etPrinterSn, printerSn);
        click(bind.binding.tvConfirm);
        return bind;
    }

    @Test
    public void customersOfTheShopAreListed() {
        click(store().binding.settingCustomerManage);
        BusinessCustomerListActivity list = follow(BusinessCustomerListActivity.class);
        waitUntil("the customers", () -> rows(list.binding.rv).size() == 3);
        // Row 0 shows the customer's name, phone, a label and an order count of 5.
        assertEquals("[陈女士, 13700000001, 下单次数, 5]", visibleTexts(row(list.binding.rv, 0)).toString());
    }

    @Test
    public void reviewsAreCountedFilteredAndLiked() {
        MerchantCommentActivity reviews = reviews();
        assertTrue(visibleTexts(reviews.binding.getRoot()).containsAll(
                Arrays.asList("全部", "4", "好评", "2", "中评", "1", "差评", "1", "有图", "1")));
        // Row 3 is review 6001, the oldest. One tap raises its likes from 3 to 4 and adds one
        // commentLikes row.
        like(reviews.binding.commentRv, 3, "4");
        assertEquals(4, comment(6001).get("likeCount").getAsInt());
        assertEquals(1, backend.where("commentLikes", "commentId", 6001).size());

        click(reviews.binding.badCommentView);
        // The bad-review filter leaves exactly the one bad review.
        waitUntil("the bad reviews", () -> rows(reviews.binding.commentRv).size() == 1);
        assertTrue(visibleTexts(row(reviews.binding.commentRv, 0)).contains("迟到了一个小时，也没提前说。"));
    }

    @Test
    public void aReviewIsRepliedTo() {
        MerchantCommentActivity reviews = reviews();
        MerchantCommentReplyActivity replies = replies(reviews, 3);
        assertTrue(visibleTexts(replies.binding.getRoot()).containsAll(
                Arrays.asList("阿姨很细心，打扫得很干净。", "感谢您的好评，欢迎再次光临！")));
        reply(replies, "谢谢，期待再次为您服务");
        waitUntil("the reply", () -> rows(replies.binding.commentReplyRv).size() == 2);
        assertTrue(visibleTexts(row(replies.binding.commentReplyRv, 1)).containsAll(
                Arrays.asList("洁美家政", "谢谢，期待再次为您服务")));
        // The new reply is stored as comment 6007 with pid 6001, and the review's commentCount
        // goes from 1 to 2, both in the backend and in the list row.
        assertEquals(6001, comment(6007).get("pid").getAsInt());
        assertEquals(2, comment(6001).get("commentCount").getAsInt());
        assertEquals("2", text(row(reviews.binding.commentRv, 3), R.id.commentNumber));
    }

    @Test
    public void aLikeTogglesBackAndABlankReplyIsIgnored() {
        MerchantCommentActivity reviews = reviews();
        // Review 6002 starts liked by this user with a count of 1. The first tap shows 0 and
        // deletes the like row; the second brings both back.
        like(reviews.binding.commentRv, 2, "0");
        assertTrue(backend.where("commentLikes", "commentId", 6002).isEmpty());
        like(reviews.binding.commentRv, 2, "1");
        assertEquals(1, comment(6002).get("likeCount").getAsInt());
        assertEquals(1, backend.where("commentLikes", "commentId", 6002).size());

        MerchantCommentReplyActivity replies = replies(reviews, 3);
        // A reply of spaces only is not sent: the dialog stays open and 6001's commentCount stays
        // 1.
        reply(replies, "   ");
        assertTrue(latestDialog().isShowing());
        assertEquals(1, comment(6001).get("commentCount").getAsInt());
    }

    @Test
    public void theBackOfficeUrlIsCopied() {
        click(store().binding.settingWebManage);
        // The tile copies the back-office login address to the clipboard and shows a toast.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://manager.example/shop-manager/#/login",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", latestToast());
    }

    @Test
    public void aPrinterIsBound() {
        MainStoreFragment store = store();
        // The padding around the serial is trimmed before the serial is saved to the merchant row
        // and to UserUtils, and the store tab then shows it.
        BindPrintDeviceActivity bind = bindPrinter(store, " 918510001 ");
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals("918510001", shop().get("printerSn").getAsString());
        assertEquals("918510001", UserUtils.getInstance().getPrintDevice());
        waitUntil("the printer on the store tab",
                () -> visibleTexts(store.binding.printDevice).contains("918510001"));
    }

    @Test
    public void anEmptyPrinterSerialIsRefused() {
        // A serial of spaces only is refused with a toast. The screen stays open and printerSn
        // stays empty.
        BindPrintDeviceActivity bind = bindPrinter(store(), "  ");
        assertEquals("请输入打印机编号（SN）", latestToast());
        assertFalse(bind.isFinishing());
        assertEquals("", shop().get("printerSn").getAsString());
    }

    @Test
    public void weChatIsBoundForOrderPushes() {
        // A package under WeChat's name is installed, signed with the certificate above, so the
        // SDK sees WeChat as present and the bind dialog can send an auth request.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        MainStoreFragment store = store();
        click(store.binding.settingMore);
        SettingMoreActivity settings = follow(SettingMoreActivity.class);
        assertTrue(visibleTexts(settings.binding.pushSetting).contains("绑定"));
        click(settings.binding.pushSetting);
        click(latestDialog().findViewById(R.id.confirm));
        // The auth request is read back from the extras of the intent sent to WeChat. It asks for
        // the snsapi_userinfo scope.
        SendAuth.Req req = new SendAuth.Req(started("com.tencent.mm").getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "021AbCdE";
        // The response echoes the request's state and is delivered straight to WXEntryActivity, as
        // WeChat would on return.
        resp.state = req.state;
        start(WXEntryActivity.class).onResp(resp);
        waitUntil("the binding", () -> visibleTexts(settings.binding.pushSetting).contains("请前去关注“安居帮”公众号"));
        // Binding stores an openId, but publicOpenId stays empty, so settings ask the user to
        // follow the official account.
        assertFalse(shop().get("openId").getAsString().isEmpty());
        assertEquals("", shop().get("publicOpenId").getAsString());

        // the code served once: settings opened again bind nothing
        String toast = latestToast();
        click(store.binding.settingMore);
        follow(SettingMoreActivity.class);
        settle();
        assertEquals(toast, latestToast());
    }

    @Test
    public void aboutUsGivesThePhoneAndTheOfficialAccount() {
        click(store().binding.settingMore);
        click(follow(SettingMoreActivity.class).binding.llAboutUs);
        SettingAboutUsActivity about = follow(SettingAboutUsActivity.class);
        // The support phone comes from the backend, so the test waits for it before reading the
        // business line.
        waitUntil("the support phone", () -> text(about.binding.getRoot(), R.id.tv_service).equals("400-820-6001"));
        assertEquals("400-820-6001", text(about.binding.getRoot(), R.id.tv_business));
        assertEquals("V1.0.0", text(about.binding.getRoot(), R.id.version));
        click(about.binding.servicePhoneView);
        // Confirming the call dialog starts a dial intent with a tel: URI, found by scheme through
        // started().
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("tel:400-820-6001", started("tel").getData().toString());

        click(about.binding.officialAccount);
        WechatOfficialAccountActivity account = follow(WechatOfficialAccountActivity.class);
        // Storage permissions are granted before the long click, so the save runs instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File folder = new File(Constant.FILE_APPLICATION);
        // The folder may already hold files from earlier tests, so the count is taken first and
        // the long click must add exactly one.
        int saved = folder.exists() ? folder.listFiles().length : 0;
        account.binding.officialAccount.performLongClick();
        assertEquals("保存成功", latestToast());
        assertEquals(saved + 1, folder.listFiles().length);
    }
}
