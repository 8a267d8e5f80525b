/*
 * Drives the merchant app's store screens end to end under Robolectric, against the backend object
 * inherited from AppTestCase. Tests seed or edit its tables (merchants, fees, shopAddresses,
 * techs, busyTimes) before acting and read them back afterwards. Private helpers chain screens
 * together: storeTab logs in and opens the store tab, settings and coverage step further in from
 * it, and map goes on to the add-point map, leaving area, add and toMap set for the test to
 * continue with. Pickers are answered by hand: answerPicker writes real PNG files and hands them
 * to the image picker's static listener, and pickRow turns a wheel dialog. reloadingDashboard
 * counts shop-info events on EventBus, so a test can wait for the dashboard to refresh after a
 * save or delete.
 */
package com.valmelia.housekeeping.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopInfoSettingsEvent;
import com.valmelia.housekeeping.merchant.ui.address.ChooseAddressActivity;
import com.valmelia.housekeeping.merchant.ui.address.ChooseCityActivity;
import com.valmelia.housekeeping.merchant.ui.address.SearchAddressActivity;
import com.valmelia.housekeeping.merchant.ui.address.adapter.NearlyPoiAdapter;
import com.valmelia.housekeeping.merchant.ui.business.BusinessAddPointActivity;
import com.valmelia.housekeeping.merchant.ui.business.BusinessAreaActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreBusyTimeActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreQRCodeActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreSettingActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreVerify1Activity;
import com.valmelia.housekeeping.merchant.ui.business.StoreVerifyActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreVerifyFailedActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreVerifyStatusActivity;
import com.valmelia.housekeeping.merchant.ui.common.WelcomeActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainStoreFragment;
import com.valmelia.housekeeping.merchant.ui.money.StoreMoneyPayListActivity;
import com.valmelia.housekeeping.merchant.ui.service.ServiceCreateActivity;
import com.valmelia.housekeeping.merchant.ui.tech.TechInviteActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.WheelPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class StoreTest extends AppTestCase {

    /**
     * Set only by map() and read by the add-point tests after it returns: the coverage screen, the
     * add-point form, and the intent that opened the map, which returnResult needs in order to
     * hand the picked place back to the form.
     */
    private BusinessAreaActivity area;
    private BusinessAddPointActivity add;
    private Intent toMap;

    /**
     * The record of merchant 1001, the shop whose id the preview and the QR code carry; tests set
     * its status and fields on this object before the app reads them.
     */
    private JsonObject shop() {
        return backend.find("merchants", 1001, "");
    }

    /**
     * map() sets the amap.location system property, which is JVM-wide, so it is cleared after
     * every test to keep it from reaching the next one.
     */
    @After
    public void clearLocation() {
        System.clearProperty("amap.location");
    }

    private MainStoreFragment storeTab() {
        return storeTab(PHONE);
    }

    /** Logs in and opens the store tab; returns it once the shop's info is shown. */
    private MainStoreFragment storeTab(String phone) {
        MainActivity main = login(phone, PASSWORD);
        click(main.binding.bottomNavi.findViewById(R.id.store));
        // The tab's fragment is found among the activity's fragments by type; get() throws
        // NoSuchElementException if no MainStoreFragment is attached.
        MainStoreFragment store = (MainStoreFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainStoreFragment).findFirst().get();
        // The name field filling in is the sign that the shop-info request has returned; asserting
        // earlier would read empty views.
        waitUntil("the shop's info", () -> store.binding.tvName.getText().length() > 0);
        return store;
    }

    /** Taps the album entry of the open photo dialog, and answers as the picker would with new images. */
    private void pickFromAlbum(int... sizes) throws Exception {
        // Granting storage and camera first lets the album entry open the picker without a
        // permission prompt, which the test could not answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(latestDialog().findViewById(R.id.tv_album));
        answerPicker(sizes);
    }

    /** The picker's answer for the open picker: images of these sizes written to the cache, compressed. */
    private void answerPicker(int... sizes) throws Exception {
        // nextStarted takes the picker's start intent, but this test never starts that screen, so
        // the picked files arrive through the static listener below instead.
        nextStarted(PictureSelectorActivity.class);
        List<LocalMedia> picked = new ArrayList<>();
        for (int size : sizes) {
            // Each size gives a square PNG of size by size pixels, all black because a new
            // TYPE_INT_RGB image is all zeros. It is written under the app's cache dir so the app
            // can read it back for upload.
            File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setMimeType("image/png");
            // Marked compressed, with compressPath pointing at the same file, so code that reads
            // the compressed copy still finds a real file.
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
            picked.add(media);
        }
        // The static listener is the callback the app registered when it opened the picker;
        // calling it with this list is how the user's choice reaches the app.
        PictureSelectionConfig.listener.onResult(picked);
        settle();
        // the picker ignores an open within 800 ms of the last one
        Thread.sleep(800);
    }

    /** Picks this row of the open wheel-picker dialog and confirms. */
    private static void pickRow(int wheel, int position) {
        Dialog dialog = latestDialog();
        ((WheelPicker) dialog.findViewById(wheel)).setSelectedItemPosition(position, false);
        // Setting the wheel position only changes the selection; the confirm tap is what makes the
        // dialog report it back to the screen.
        click(dialog.findViewById(R.id.tv_confirm));
    }

    private StoreSettingActivity settings() {
        click(storeTab().binding.settingStoreSetting);
        return follow(StoreSettingActivity.class);
    }

    private BusinessAreaActivity coverage() {
        click(settings().binding.llAreaRange);
        BusinessAreaActivity area = follow(BusinessAreaActivity.class);
        // The city tags come from a request, so waiting for them lets callers index cityFl at
        // once.
        waitUntil("the cities", () -> area.binding.cityFl.getChildCount() > 0);
        return area;
    }

    /** From the app's start (which gives the map its privacy consent) to the map of a new point. */
    private ChooseAddressActivity map() {
        // The property gives the place the map reports as the current position; the first nearby
        // place is later asserted to be this one. Setting agreement and starting WelcomeActivity
        // comes before opening any map screen.
        System.setProperty("amap.location", "外滩");
        UserUtils.getInstance().setAgree(true);
        start(WelcomeActivity.class);
        // Location permissions are granted before the map starts, so it can get a position without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        area = coverage();
        click(area.binding.bar.tvRightTitle);
        add = follow(BusinessAddPointActivity.class);
        click(add.binding.llLocation);
        // The map is started from the captured intent rather than followed, so the same intent can
        // later go to returnResult to deliver the picked place to the add-point form.
        toMap = nextStarted(ChooseAddressActivity.class);
        ChooseAddressActivity map = start(ChooseAddressActivity.class, toMap);
        // The nearby list fills only after the position and the place search come back, which is
        // when the map is ready for taps.
        waitUntil("the places near here", () -> ((NearlyPoiAdapter) map.binding.nearlyPoiRv.getAdapter()).getData().size() > 0);
        return map;
    }

    private static List<String> cities(BusinessAreaActivity area) {
        // City tag names in on-screen order; the fixture gives Shanghai first, then Hangzhou.
        return visibleTexts(area.binding.cityFl);
    }

    private static void selectCity(BusinessAreaActivity area, int index) {
        // Selecting is a tap on the tag's tv_tag; the iv_delete beside it, used in
        // deletingACityRemovesAllItsPoints, deletes the city instead.
        click(area.binding.cityFl.getChildAt(index).findViewById(R.id.tv_tag));
    }

    /** Waits until the coverage shows this many points in the city (selecting it again after a reload). */
    private static void waitForPoints(BusinessAreaActivity area, int city, int count) {
        waitUntil("the coverage reloaded", () -> {
            // The count is read from whichever city is selected, so without reselecting on each
            // poll it could come from the wrong city's list.
            selectCity(area, city);
            return area.binding.rvServiceArea.getAdapter().getItemCount() == count;
        });
    }

    /** Opens the point in this row of the coverage, and deletes it. */
    private void deletePoint(BusinessAreaActivity area, int row, String status) {
        click(row(area.binding.rvServiceArea, row));
        BusinessAddPointActivity point = follow(BusinessAddPointActivity.class);
        // The status label must match the caller's expectation before deleting, so a wrong row
        // fails here rather than at the id checks.
        assertEquals(status, point.binding.status.getText().toString());
        click(point.binding.confirm);
        Runnable confirm = () -> click(latestDialog().findViewById(R.id.tv_confirm));
        // Only deleting an approved point makes the dashboard reload the shop info, so only then
        // is the confirm wrapped in reloadingDashboard; for pending or refused points no event
        // comes and that wait would fail.
        if (status.equals("审核通过")) {
            reloadingDashboard(confirm);
        } else {
            confirm.run();
        }
        // The form finishing shows the delete went through before the toast is read.
        waitUntil("the point deleted", point::isFinishing);
        assertEquals("删除成功", latestToast());
    }

    private List<Integer> pointIds() {
        List<Integer> ids = new ArrayList<>();
        // Ids in the table's stored order, so tests compare against exact lists such as 4001,
        // 4003, 4004.
        backend.table("shopAddresses").forEach(a -> ids.add(a.getAsJsonObject().get("id").getAsInt()));
        return ids;
    }

    private StoreBusyTimeActivity busyTimes() {
        click(storeTab().binding.settingBusyTime);
        StoreBusyTimeActivity busy = follow(StoreBusyTimeActivity.class);
        waitUntil("the days", () -> busy.binding.rvDate.getAdapter() != null);
        return busy;
    }

    /**
     * Returns the times array of the busyTimes row whose date equals the given ISO date, or null
     * when that day has no row.
     */
    private JsonArray busyTimesOf(String date) {
        for (JsonElement e : backend.table("busyTimes")) {
            if (e.getAsJsonObject().get("date").getAsString().equals(date)) {
                return e.getAsJsonObject().getAsJsonArray("times");
            }
        }
        return null;
    }

    /** Counts the dashboard's loads of the shop's info. */
    public static class ShopInfoLoads {
        int count;

        @Subscribe
        public void onLoaded(ShopApiShopInfoSettingsEvent event) {
            count++;
        }
    }

    /** Does the action, and waits until the dashboard has reloaded the shop's info. */
    private static void reloadingDashboard(Runnable action) {
        ShopInfoLoads loads = new ShopInfoLoads();
        // Registering before the action runs means an event posted during the action itself is
        // counted, not missed.
        EventBus.getDefault().register(loads);
        action.run();
        waitUntil("the dashboard reloaded", () -> loads.count > 0);
        // Unregistering keeps this counter from taking events in later steps or tests.
        EventBus.getDefault().unregister(loads);
    }

    private static void assertUploaded(String url) {
        // The URL must be on loopback with any port, under the backend's files path, with a .png
        // name. This shows the picked image went through the upload rather than being saved as a
        // local path.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/files/.+\\.png"));
    }

    @Test
    public void dashboardShowsTheShopAndLeadsToItsSteps() {
        MainStoreFragment store = storeTab();
        // Name, verified status and the favourites-and-rating line all come from merchant 1001's
        // record.
        assertEquals("洁美家政", store.binding.tvName.getText().toString());
        assertEquals("已认证", store.binding.tvStatus.getText().toString());
        assertEquals("收藏 56   总评分 4.9", store.binding.tvCollect.getText().toString());
        // the service deposit is unpaid: the checklist stays, its pay step undone
        assertEquals(View.VISIBLE, store.binding.llCompleteInfo.getVisibility());
        assertEquals("完成", store.binding.merchantVerifyText.getText().toString());
        assertEquals("去完成", store.binding.payVerifyText.getText().toString());

        // Each checklist entry is tapped in turn and nextStarted consumes the intent it started,
        // so every step must open its expected screen in this order.
        click(store.binding.merchantVerifyView);
        nextStarted(StoreVerifyActivity.class);
        click(store.binding.serviceVerifyView);
        nextStarted(ServiceCreateActivity.class);
        click(store.binding.techVerifyView);
        nextStarted(TechInviteActivity.class);
        click(store.binding.merchantInfoView);
        nextStarted(StoreSettingActivity.class);
        click(store.binding.payVerifyView);
        nextStarted(StoreMoneyPayListActivity.class);
    }

    @Test
    public void changingTheAvatarUploadsAndSavesIt() throws Exception {
        MainStoreFragment store = storeTab();
        click(store.binding.shopAvatar);
        pickFromAlbum(512);
        // The upload and save run asynchronously, so the stored field is polled until it is set.
        waitUntil("the new avatar saved", () -> !shop().get("shopAvatar").getAsString().isEmpty());
        assertUploaded(shop().get("shopAvatar").getAsString());
        // The cover still being empty shows the avatar change saved only shopAvatar.
        assertEquals("", shop().get("shopImage").getAsString());

        click(store.binding.ivPic);
        pickFromAlbum(300);
        waitUntil("the new cover saved", () -> !shop().get("shopImage").getAsString().isEmpty());
        assertUploaded(shop().get("shopImage").getAsString());
    }

    @Test
    public void previewOpensTheCustomerAppOrItsMarketPage() {
        MainStoreFragment store = storeTab();
        click(store.binding.tvPreviewStore);
        // Without the customer app installed, preview starts a market intent for that package.
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.valmelia.housekeeping.user", market.getDataString());

        PackageInfo userApp = new PackageInfo();
        userApp.packageName = "com.valmelia.housekeeping.user";
        // Registering the package with the shadow package manager makes the app see it as
        // installed, so the second tap opens the customer app's merchant screen with the shop id
        // 1001 as a long extra.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(userApp);
        click(store.binding.tvPreviewStore);
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity", preview.getComponent().getClassName());
        assertEquals(1001L, preview.getLongExtra("extra_merchant_id", 0));
    }

    @Test
    public void qrCodeHoldsTheStoreUrlAndSaves() throws Exception {
        MainStoreFragment store = storeTab();
        click(store.binding.ivShare);
        StoreQRCodeActivity qr = follow(StoreQRCodeActivity.class);
        assertEquals("洁美家政", qr.binding.shopName.getText().toString());
        // The drawn QR image is read back as pixels and decoded with ZXing, so the test checks the
        // encoded text rather than the drawing.
        Bitmap bitmap = ((BitmapDrawable) qr.binding.qrcode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("https://shop.merchant-store.example/#/pages/store/index?t=2&id=1001", code);

        // Saving writes to external storage, so both storage permissions are granted before the
        // tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(qr.binding.tvSave);
        assertEquals("保存成功", latestToast());
        // At least one file under Constant.FILE_APPLICATION shows the image was written.
        assertTrue(new File(Constant.FILE_APPLICATION).list().length > 0);
    }

    @Test
    public void dashboardChecklistFollowsTheShopAndFeeStates() {
        // Fee 5002 set to status 1, with the shop already verified, leaves no checklist step open,
        // so the block is hidden.
        backend.find("fees", 5002, "").addProperty("status", 1);
        MainStoreFragment store = storeTab();
        assertEquals(View.GONE, store.binding.llCompleteInfo.getVisibility());

        // Status -1 is the unverified state; posting GetShopInfoEvent makes the open tab refetch
        // without reopening it. The pay step then reads done, since the fee is paid, yet tapping
        // it is refused until verification.
        shop().addProperty("status", -1);
        EventBus.getDefault().post(new GetShopInfoEvent());
        waitUntil("the unverified state", () -> store.binding.tvStatus.getText().toString().equals("未认证"));
        assertEquals(View.VISIBLE, store.binding.llCompleteInfo.getVisibility());
        assertEquals("去完成", store.binding.merchantVerifyText.getText().toString());
        assertEquals("完成", store.binding.payVerifyText.getText().toString());
        click(store.binding.payVerifyView);
        assertEquals("请先完成店铺认证", latestToast());

        // Status 0 is the pending state, in which the verify setting opens the status page instead
        // of the form.
        shop().addProperty("status", 0);
        EventBus.getDefault().post(new GetShopInfoEvent());
        waitUntil("the pending state", () -> store.binding.tvStatus.getText().toString().equals("待审核"));
        click(store.binding.settingStoreVerify);
        nextStarted(StoreVerifyStatusActivity.class);
    }

    @Test
    public void refusedShopResubmitsItsVerification() throws Exception {
        // Status 2 with a refuseReason is the refused state, in which the verify entry opens the
        // failure page showing the reason.
        shop().addProperty("status", 2);
        shop().addProperty("refuseReason", "营业执照不清晰");
        MainStoreFragment store = storeTab();
        click(store.binding.merchantVerifyView);
        StoreVerifyFailedActivity failed = follow(StoreVerifyFailedActivity.class);
        assertEquals("拒绝理由：营业执照不清晰", failed.binding.tvRefuse.getText().toString());
        click(failed.binding.tvCommit);
        StoreVerifyActivity step1 = follow(StoreVerifyActivity.class);
        // The form is filled from the stored shopAuthentication, so only the images are picked
        // again here.
        assertEquals("洁美家政服务有限公司", step1.binding.etName.getText().toString());
        click(step1.binding.llBusiness);
        answerPicker(400);
        // Row 1 of the picture grid adds a qualification image; the count of 2 matches the two
        // otherImage entries checked at the end.
        click(row(step1.binding.rvPic, 1));
        answerPicker(300);
        assertEquals(2, step1.binding.rvPic.getAdapter().getItemCount());
        click(step1.binding.tvNext);

        StoreVerify1Activity step2 = follow(StoreVerify1Activity.class);
        assertEquals("王洁", step2.binding.etName.getText().toString());
        type(step2.binding.etName, "李洁");
        click(step2.binding.llPic1);
        answerPicker(200);
        click(step2.binding.llPic2);
        answerPicker(200);
        // Submitting step 2 saves and makes the dashboard reload, so the click is wrapped to wait
        // for that before the pending state is checked.
        reloadingDashboard(() -> click(step2.binding.tvNext));
        nextStarted(StoreVerifyStatusActivity.class);
        // Step 1 finishing as well shows that submitting closes the whole two-step form.
        assertTrue(step1.isFinishing());
        assertEquals("待审核", store.binding.tvStatus.getText().toString());
        assertEquals(0, shop().get("status").getAsInt());
        JsonObject auth = shop().getAsJsonObject("shopAuthentication");
        assertEquals("李洁", auth.get("corporateName").getAsString());
        // The id number was not retyped, so it keeps its stored value.
        assertEquals("310101198001010011", auth.get("corporateIdcard").getAsString());
        assertUploaded(auth.get("licenseImage").getAsString());
        assertUploaded(auth.get("idBImage").getAsString());
        // otherImage is a comma-separated list: the first entry keeps the previously stored jpg
        // under the backend's files path, and the second is the new upload.
        String[] others = auth.get("otherImage").getAsString().split(",");
        assertEquals(backend.url() + "/files/qualification-1001.jpg", others[0]);
        assertUploaded(others[1]);
    }

    @Test
    public void verificationFormChecksItsFieldsUnlessLocked() throws Exception {
        MainStoreFragment store = storeTab();
        click(store.binding.settingStoreVerify);
        StoreVerifyActivity locked = follow(StoreVerifyActivity.class);
        // A verified shop's form is read-only: the name field is disabled, and step 2 hides its
        // submit button, though moving on to step 2 still works.
        assertFalse(locked.binding.etName.isEnabled());
        click(locked.binding.tvNext);
        StoreVerify1Activity lockedStep2 = follow(StoreVerify1Activity.class);
        assertEquals(View.INVISIBLE, lockedStep2.binding.tvNext.getVisibility());

        shop().addProperty("status", -1);
        // Removing shopAuthentication as well as setting status -1 gives an empty form, so each
        // check below fires in turn.
        shop().remove("shopAuthentication");
        EventBus.getDefault().post(new GetShopInfoEvent());
        waitUntil("the unverified state", () -> store.binding.tvStatus.getText().toString().equals("未认证"));
        click(store.binding.settingStoreVerify);
        StoreVerifyActivity step1 = follow(StoreVerifyActivity.class);
        click(step1.binding.tvNext);
        // Each tap on next reports only the first missing item, in this order: licence image,
        // company name, credit code; step 2 then checks legal name, id number, and front and back
        // photos.
        assertEquals("请选择上传营业执照", latestToast());
        click(step1.binding.llBusiness);
        answerPicker(100);
        click(step1.binding.tvNext);
        assertEquals("请填写公司名称", latestToast());
        type(step1.binding.etName, "新洁家政有限公司");
        click(step1.binding.tvNext);
        assertEquals("请填写统一社会信用代码", latestToast());
        type(step1.binding.etCode, "91310000MA1FL00002");
        click(step1.binding.tvNext);

        StoreVerify1Activity step2 = follow(StoreVerify1Activity.class);
        click(step2.binding.tvNext);
        assertEquals("请输入公司法人姓名", latestToast());
        type(step2.binding.etName, "张三");
        click(step2.binding.tvNext);
        assertEquals("请输入法人身份证号码", latestToast());
        type(step2.binding.etIdCard, "310101199001010022");
        click(step2.binding.tvNext);
        assertEquals("请上传身份证正面照", latestToast());
        click(step2.binding.llPic1);
        answerPicker(100);
        click(step2.binding.tvNext);
        assertEquals("请上传身份证反面照", latestToast());
        // The status stays -1 because no submission got past the checks.
        assertEquals(-1, shop().get("status").getAsInt());
    }

    @Test
    public void storeSettingsSaveTheEditedInfo() throws Exception {
        StoreSettingActivity settings = settings();
        assertEquals("洁美家政", settings.binding.etName.getText().toString());
        assertEquals("上海市", settings.binding.cityName.getText().toString());
        assertEquals("1天", settings.binding.preTime.getText().toString());
        assertEquals("用户指定", settings.binding.serviceType.getText().toString());
        type(settings.binding.etName, "洁美到家");
        type(settings.binding.etServiceName, "小美");
        click(settings.binding.llServerPic);
        pickFromAlbum(256);
        // Saving is the bar's right title; it is wrapped so the assertions run after the dashboard
        // has reloaded the new info.
        reloadingDashboard(() -> click(settings.binding.bar.tvRightTitle));
        assertEquals("保存成功", latestToast());
        assertTrue(settings.isFinishing());
        assertEquals("洁美到家", shop().get("shopName").getAsString());
        assertEquals("小美", shop().get("serviceName").getAsString());
        assertUploaded(shop().get("serviceAvatar").getAsString());
        // successCount is not on the form; still reading 120 after the save shows that fields the
        // form does not edit keep their stored values.
        assertEquals(120, shop().get("successCount").getAsInt());
    }

    @Test
    public void settingsKeepEmptyFieldsAndMapThePickedCodes() {
        // Logs in as the shop of merchant 1004 instead of the default account.
        click(storeTab("13800000004").binding.settingStoreSetting);
        StoreSettingActivity settings = follow(StoreSettingActivity.class);
        // Both fields are cleared here, yet the end of the test finds their stored values intact:
        // an empty field leaves the saved value in place.
        type(settings.binding.etServicePhone, "");
        type(settings.binding.etDescription, "");
        click(settings.binding.llPreOrder);
        // The 300 ms advance lets the wheel dialog show before latestDialog reads it.
        advance(300);
        // Row 1 of the first wheel gives 2 days; later, row 0 of it with row 4 of the second wheel
        // gives 5 hours, saved as timeUnit 2 and timeNum 5.
        pickRow(R.id.firstPicker, 1);
        assertEquals("2天", settings.binding.preTime.getText().toString());
        click(settings.binding.llPreOrder);
        advance(300);
        ((WheelPicker) latestDialog().findViewById(R.id.firstPicker)).setSelectedItemPosition(0, false);
        pickRow(R.id.secondPicker, 4);
        assertEquals("5小时", settings.binding.preTime.getText().toString());
        // a shop that joins platform services is not offered the customer's choice (the third mode)
        click(settings.binding.llServiceType);
        // Row 2 of this picker is saved as orderMode 3.
        pickRow(R.id.picker, 2);
        click(settings.binding.bar.tvRightTitle);
        waitForToast("保存成功");
        JsonObject saved = backend.find("merchants", 1004, "");
        assertEquals(2, saved.get("timeUnit").getAsInt());
        assertEquals(5, saved.get("timeNum").getAsInt());
        assertEquals(3, saved.get("orderMode").getAsInt());
        assertEquals("021-60000004", saved.get("servicePhone").getAsString());
        assertEquals("保姆月嫂加盟店", saved.get("shopDescription").getAsString());
    }

    @Test
    public void coverageListsTheCitiesAndTheirPoints() {
        BusinessAreaActivity area = coverage();
        // The fixture has one approved point in Shanghai and two in Hangzhou.
        assertEquals(Arrays.asList("上海市", "杭州市"), cities(area));
        assertEquals(Arrays.asList("服务点：人民广场", "服务范围：5.00公里", "审核通过"),
                visibleTexts(row(area.binding.rvServiceArea, 0)));
        // In Hangzhou, row 1 is refused and shows its reason, and row 0 is pending.
        selectCity(area, 1);
        assertEquals(2, area.binding.rvServiceArea.getAdapter().getItemCount());
        assertEquals(Arrays.asList("服务点：西湖文化广场", "服务范围：2.00公里", "审核未通过", "拒绝原因：地址不在服务范围"),
                visibleTexts(row(area.binding.rvServiceArea, 1)));
        assertEquals("审核中", ((TextView) row(area.binding.rvServiceArea, 0).findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void addingAPointPicksAPlaceOnTheMap() {
        ChooseAddressActivity map = map();
        // The map starts at the place given by the location property, inside Shanghai.
        assertEquals("上海市", map.binding.city.getText().toString());
        assertEquals("外滩", visibleTexts(row(map.binding.nearlyPoiRv, 0)).get(0));

        click(map.binding.cityView);
        Intent toCities = nextStarted(ChooseCityActivity.class);
        ChooseCityActivity cities = start(ChooseCityActivity.class, toCities);
        waitUntil("the city list", () -> cities.binding.cityRv.getAdapter().getItemCount() > 0);
        type(cities.binding.keyword, "杭");
        // Sending the IME search action with the typed character narrows the list to one city.
        cities.binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the matching city", () -> cities.binding.cityRv.getAdapter().getItemCount() == 1);
        click(row(cities.binding.cityRv, 0));
        // returnResult delivers the city pick to the map, which then centres on Hangzhou and
        // reloads the nearby places.
        returnResult(cities, toCities, map);
        waitUntil("the places of the city", () -> "杭州".equals(map.binding.city.getText().toString()));
        waitUntil("the city centre", () -> visibleTexts(row(map.binding.nearlyPoiRv, 0)).contains("武林广场"));

        click(map.binding.searchView);
        Intent toSearch = nextStarted(SearchAddressActivity.class);
        SearchAddressActivity search = start(SearchAddressActivity.class, toSearch);
        type(search.binding.keyword, "西湖");
        // No IME action is sent here: typing alone brings the single result.
        waitUntil("the places found", () -> ((NearlyPoiAdapter) search.binding.searchAddressResultRv.getAdapter()).getData().size() == 1);
        click(row(search.binding.searchAddressResultRv, 0));
        returnResult(search, toSearch, map);
        // The place goes back to the map first; the map's own result then reaches the add form
        // through toMap, kept by map().
        returnResult(map, toMap, add);
        assertEquals("杭州市 西湖风景名胜区", add.binding.addressDetail.getText().toString());

        click(add.binding.llPickRange);
        // Range row 5 is stored as serviceRange 10000.
        pickRow(R.id.picker, 5);
        click(add.binding.confirm);
        waitForToast("新增成功");
        assertTrue(add.isFinishing());
        // The new point gets id 4005, after fixtures 4001 to 4004, with province and district
        // filled in from the place and status 0, pending.
        JsonObject point = backend.find("shopAddresses", 4005, "");
        assertEquals("浙江省", point.get("province").getAsString());
        assertEquals("西湖风景名胜区", point.get("detail").getAsString());
        assertEquals("西湖区", point.get("district").getAsString());
        assertEquals(10000, point.get("serviceRange").getAsInt());
        assertEquals(0, point.get("status").getAsInt());
        // Hangzhou, city index 1, now lists three points.
        waitForPoints(area, 1, 3);
    }

    @Test
    public void addingAPointNeedsAPlaceAndARange() {
        ChooseAddressActivity map = map();
        // Without a place, confirm asks for the position; with a place but no range, it asks for
        // the range. Neither try adds a point, so the four fixture points remain.
        click(add.binding.confirm);
        waitForToast("请选择服务点位置");
        click(row(map.binding.nearlyPoiRv, 0));
        returnResult(map, toMap, add);
        click(add.binding.confirm);
        waitForToast("请选择服务范围");
        assertEquals(4, pointIds().size());
    }

    @Test
    public void deletingAnApprovedPoint() {
        BusinessAreaActivity area = coverage();
        // Row 1 in Shanghai is the approved point 4002.
        deletePoint(area, 1, "审核通过");
        assertEquals(Arrays.asList(4001, 4003, 4004), pointIds());
        // The delete also removes the point from technician 3002's addressList, leaving one entry.
        assertEquals(1, backend.find("techs", 3002, "").getAsJsonArray("addressList").size());
        waitForPoints(area, 0, 1);
    }

    @Test
    public void pendingAndRefusedPointsAreDeletedAsApprovals() {
        BusinessAreaActivity area = coverage();
        // Row 1 of Hangzhou is the refused point 4004; after it goes, row 0 is the pending point
        // 4003.
        selectCity(area, 1);
        deletePoint(area, 1, "审核未通过");
        assertEquals(Arrays.asList(4001, 4002, 4003), pointIds());
        waitForPoints(area, 1, 1);
        deletePoint(area, 0, "审核中");
        assertEquals(Arrays.asList(4001, 4002), pointIds());
        // Once its last point is deleted, Hangzhou drops out of the city tags.
        waitUntil("the city gone", () -> cities(area).equals(Arrays.asList("上海市")));
    }

    @Test
    public void deletingACityRemovesAllItsPoints() {
        BusinessAreaActivity area = coverage();
        // iv_delete on Hangzhou's tag deletes the whole city, and confirming makes the dashboard
        // reload.
        click(area.binding.cityFl.getChildAt(1).findViewById(R.id.iv_delete));
        reloadingDashboard(() -> click(latestDialog().findViewById(R.id.tv_confirm)));
        assertEquals("删除成功", latestToast());
        // Both Hangzhou points, 4003 and 4004, are gone.
        assertEquals(Arrays.asList(4001, 4002), pointIds());
        waitUntil("the city gone", () -> cities(area).equals(Arrays.asList("上海市")));
    }

    @Test
    public void busyTimesSaveTheSlotsOfTheSelectedDay() {
        StoreBusyTimeActivity busy = busyTimes();
        // Seven days are listed, starting today.
        assertEquals(7, busy.binding.rvDate.getAdapter().getItemCount());
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Row 1 shows tomorrow's ISO date without its first five characters (year and dash), under
        // the label for tomorrow.
        assertEquals(Arrays.asList(tomorrow.substring(5), "明天"), visibleTexts(row(busy.binding.rvDate, 1)));
        click(row(busy.binding.rvDate, 1));
        assertEquals(View.VISIBLE, busy.binding.rvHour.getVisibility());
        // Twelve hourly slots; row 1 is 09:00, so the rows start at 08:00.
        assertEquals(12, busy.binding.rvHour.getAdapter().getItemCount());
        click(row(busy.binding.rvHour, 1));
        click(busy.binding.tvSave);
        waitForToast("保存成功");
        assertTrue(busy.isFinishing());
        // Only the tapped slot is saved for that day.
        assertEquals("[\"09:00\"]", busyTimesOf(tomorrow).toString());
    }

    @Test
    public void aBusyDayIsClearedWithItsToggle() {
        String today = LocalDate.now().toString();
        JsonObject day = new JsonObject();
        day.addProperty("id", 1);
        day.addProperty("shopId", 1001);
        day.addProperty("date", today);
        JsonArray all = new JsonArray();
        // Hours 8 to 19 give 12 slots formatted as two-digit hours with ":00", from 08:00 to
        // 19:00, so the whole day is busy.
        for (int hour = 8; hour < 20; hour++) {
            all.add(String.format("%02d:00", hour));
        }
        day.add("times", all);
        backend.table("busyTimes").add(day);
        StoreBusyTimeActivity busy = busyTimes();
        // With every slot taken, the toggle offers to clear all; tapping it clears them, and row 0
        // then reselects 08:00 alone.
        assertEquals("取消全选", busy.binding.tvRightTitle.getText().toString());
        click(busy.binding.tvRightTitle);
        assertEquals("全选", busy.binding.tvRightTitle.getText().toString());
        click(row(busy.binding.rvHourToday, 0));
        click(busy.binding.tvSave);
        waitForToast("保存成功");
        assertEquals("[\"08:00\"]", busyTimesOf(today).toString());
    }
}
