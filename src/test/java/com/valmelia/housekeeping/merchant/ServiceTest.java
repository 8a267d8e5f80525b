/*
 * Drives the merchant app's service screens in Robolectric against a local backend, then checks
 * the records in the backend's JSON db. Each test logs in through ownTab or joinedTab, which open
 * the service tab and wait for the seeded list. openCreate, openEdit and openJoin build on those
 * tabs. Tests tap and type, wait for toasts, dialogs or list contents, then read stored records
 * back through service(shopServiceId). pick stands in for the image picker by handing a real PNG
 * file to the library's result listener, and dragUp replays a long-press drag as raw touch events.
 */
package com.valmelia.housekeeping.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainService1Fragment;
import com.valmelia.housekeeping.merchant.ui.main.MainServiceFragment;
import com.valmelia.housekeeping.merchant.ui.service.ServiceCreateActivity;
import com.valmelia.housekeeping.merchant.ui.service.ServiceDescActivity;
import com.valmelia.housekeeping.merchant.ui.service.ServiceDetailActivity;
import com.valmelia.housekeeping.merchant.ui.service.ServiceDirectJoinActivity;
import com.valmelia.housekeeping.merchant.ui.service.ServiceEditActivity;
import com.valmelia.housekeeping.merchant.ui.service.ServicePriceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ServiceTest extends AppTestCase {

    /**
     * Dragging the second row above the first must swap the stored sort values: shopServiceId 2002
     * becomes 1 and 2001 becomes 2. A fresh MainActivity must then show 深度保洁 first.
     */
    @Test
    public void ownServicesListAndDragSortKept() {
        MainServiceFragment tab = ownTab();
        dragUp(tab.binding.rvList, 1);
        waitForToast("操作成功");
        assertEquals(1, service(2002).get("sort").getAsInt());
        assertEquals(2, service(2001).get("sort").getAsInt());

        // A newly started MainActivity loads the list again, so the expected order can only come
        // from what the server saved, not from the old adapter.
        MainServiceFragment again = tab(start(MainActivity.class), MainServiceFragment.class);
        waitUntil("the saved order", () -> names(again.binding.rvList)
                .equals(Arrays.asList("深度保洁", "日常保洁3小时", "空调清洗", "油烟机清洗")));
    }

    /**
     * Fills every field of a new service, submits it, checks the stored record, then follows the
     * success dialog into editing.
     */
    @Test
    public void createServiceThenEditIt() throws Exception {
        ServiceCreateActivity create = openCreate();
        pick(create, create.binding.imageRv, 0);
        pickFirstCategory(create.binding.llServerType);
        waitUntil("the check items", () -> create.binding.rvType.getChildCount() == 2);
        // Each check-item row holds an inner rv_type list. Tapping its second entry is what puts
        // ",卧室," into checkTypes below.
        click(row(row(create.binding.rvType, 0).findViewById(R.id.rv_type), 1).findViewById(R.id.tv_type));
        click(create.binding.llPickPrice);
        // Accepts the unit dialog's preselected choice, which the assertions expect to be 次.
        click(latestDialog().findViewById(R.id.tv_confirm));
        click(create.binding.descExample);
        // Confirming the description example fills the three-line template asserted below.
        click(latestDialog().findViewById(R.id.tv_confirm));
        type(create.binding.etName, "开荒保洁");
        type(create.binding.etLowNum, "2");
        type(create.binding.etPrice, "399");
        click(create.binding.ivServiceOn);
        click(create.binding.tvConfirm);
        // The success dialog is recognised by its tv_cancel view being present.
        waitUntil("the success dialog", () -> latestDialog().findViewById(R.id.tv_cancel) != null);

        // Index 6 is the new record, because the seed holds six services (createChecksInOrder
        // asserts that count stays 6 when nothing is saved).
        JsonObject saved = backend.db.getAsJsonArray("services").get(6).getAsJsonObject();
        assertEquals("开荒保洁", saved.get("serviceName").getAsString());
        // The picked file is uploaded first, and the stored image is the backend's /files/ URL for
        // it.
        assertTrue(saved.get("image").getAsString().startsWith(backend.url() + "/files/"));
        assertEquals("日常保洁", saved.get("serviceTypeStr").getAsString());
        assertEquals("次", saved.get("unitTypeStr").getAsString());
        assertEquals(",卧室,", saved.get("checkTypes").getAsString());
        assertEquals("服务内容：\n服务时长：\n注意事项：", saved.get("serviceDescription").getAsString());
        assertEquals(2, saved.get("lowNum").getAsInt());
        assertEquals(399, saved.get("salePrice").getAsInt());
        assertEquals(1, saved.get("status").getAsInt());
        assertEquals(0, saved.get("auditStatus").getAsInt());

        // The success dialog's confirm opens the edit screen for the new service and finishes the
        // create screen.
        click(latestDialog().findViewById(R.id.tv_confirm));
        ServiceEditActivity edit = follow(ServiceEditActivity.class);
        waitUntil("the service", () -> "开荒保洁".equals(edit.binding.etName.getText().toString()));
        assertTrue(create.isFinishing());
    }

    /**
     * Edits shopServiceId 2001: removes an image, replaces the description through
     * ServiceDescActivity, adds a charge through ServicePriceActivity, then checks the saved
     * record.
     */
    @Test
    public void editServiceWithDescriptionAndCharges() throws Exception {
        ServiceEditActivity edit = openEdit();
        assertTrue(visibleTexts(edit.binding.rvType).containsAll(Arrays.asList("客厅", "卧室", "厨房")));
        // With the second image deleted, the saved scrollImg is expected to be JSON null.
        click(row(edit.binding.imageRv, 1).findViewById(R.id.delete));
        type(edit.binding.etName, "日常保洁4小时");

        click(edit.binding.llServerDesc);
        // The captured intent is used to start the description screen by hand, and returnResult
        // hands its result back to the edit screen.
        Intent request = nextStarted(ServiceDescActivity.class);
        ServiceDescActivity desc = start(ServiceDescActivity.class, request);
        type(desc.binding.tvContent, "四小时保洁");
        pick(desc, desc.binding.imageRv, 0);
        click(desc.binding.bar.tvRightTitle);
        waitUntil("the description", desc::isFinishing);
        returnResult(desc, request, edit);

        click(edit.binding.ivSpecOn);
        // Turning charges on first asks for confirmation in a dialog.
        click(latestDialog().findViewById(R.id.tv_confirm));
        click(edit.binding.llSpec);
        request = nextStarted(ServicePriceActivity.class);
        ServicePriceActivity price = start(ServicePriceActivity.class, request);
        // Row 2's first child is tapped before its fields take text, and the saved charge list
        // then holds this entry at index 1.
        click(((ViewGroup) row(price.binding.rvList, 2)).getChildAt(0));
        type(row(price.binding.rvList, 2).findViewById(R.id.et_name), "加时2小时");
        type(row(price.binding.rvList, 2).findViewById(R.id.et_price), "95");
        click(price.binding.bar.tvRightTitle);
        returnResult(price, request, edit);
        assertEquals("四小时保洁", edit.binding.tvDesc.getText().toString());

        click(edit.binding.tvConfirm);
        waitForToast("保存成功");
        assertTrue(edit.isFinishing());
        JsonObject saved = service(2001);
        assertEquals("日常保洁4小时", saved.get("serviceName").getAsString());
        assertTrue(saved.get("scrollImg").isJsonNull());
        assertEquals("四小时保洁", saved.get("serviceDescription").getAsString());
        // \Q...\E quotes the backend URL so its dots and colons match literally. The pattern
        // allows exactly one uploaded file between a leading and a trailing comma.
        assertTrue(saved.get("imageRemark").getAsString().matches(",\\Q" + backend.url() + "/files/\\E[^,]+,"));
        assertEquals(",客厅,卧室,", saved.get("checkTypes").getAsString());
        assertEquals(1, saved.get("isCharge").getAsInt());
        JsonObject charge = saved.getAsJsonArray("serviceChargeList").get(1).getAsJsonObject();
        assertEquals("加时2小时", charge.get("name").getAsString());
        assertEquals(95, charge.get("price").getAsInt());
    }

    /**
     * Deselecting 卧室 and then rebinding its row must not select it again, so only ",客厅," is saved.
     */
    @Test
    public void deselectedCheckItemStaysOffWhenItsRowRebinds() {
        ServiceEditActivity edit = openEdit();
        click(row(row(edit.binding.rvType, 0).findViewById(R.id.rv_type), 1).findViewById(R.id.tv_type));
        edit.binding.rvType.getAdapter().notifyItemChanged(0); // as scrolling the row back in does
        // Lets the rebind run before the save reads the selection.
        settle();
        click(edit.binding.tvConfirm);
        waitForToast("保存成功");
        assertEquals(",客厅,", service(2001).get("checkTypes").getAsString());
    }

    /**
     * Adds charge rows at positions 2 and 3, then deletes row 2, so the former row 3 now sits at
     * position 2. The text typed there must stay with that row: two charges are saved, and index 1
     * has 加时3小时 at 120.
     */
    @Test
    public void chargeRowKeepsItsPriceAfterADelete() {
        ServiceEditActivity edit = openEdit();
        click(edit.binding.ivSpecOn);
        click(latestDialog().findViewById(R.id.tv_confirm));
        click(edit.binding.llSpec);
        Intent request = nextStarted(ServicePriceActivity.class);
        ServicePriceActivity price = start(ServicePriceActivity.class, request);
        click(((ViewGroup) row(price.binding.rvList, 2)).getChildAt(0));
        click(((ViewGroup) row(price.binding.rvList, 3)).getChildAt(0));
        click(row(price.binding.rvList, 2).findViewById(R.id.iv_delete));
        type(row(price.binding.rvList, 2).findViewById(R.id.et_name), "加时3小时");
        type(row(price.binding.rvList, 2).findViewById(R.id.et_price), "120");
        click(price.binding.bar.tvRightTitle);
        returnResult(price, request, edit);

        click(edit.binding.tvConfirm);
        waitForToast("保存成功");
        JsonArray charges = service(2001).getAsJsonArray("serviceChargeList");
        assertEquals(2, charges.size());
        assertEquals("加时3小时", charges.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals(120, charges.get(1).getAsJsonObject().get("price").getAsInt());
    }

    /**
     * Deleting the first row (日常保洁3小时) takes the backend's service count from 6 to 5 and drops
     * that name from the list.
     */
    @Test
    public void deleteService() {
        MainServiceFragment tab = ownTab();
        click(row(tab.binding.rvList, 0).findViewById(R.id.ll_delete));
        click(latestDialog().findViewById(R.id.tv_confirm));
        waitForToast("删除成功");
        waitUntil("the list", () -> names(tab.binding.rvList).equals(Arrays.asList("深度保洁", "空调清洗", "油烟机清洗")));
        assertEquals(5, backend.db.getAsJsonArray("services").size());
    }

    /**
     * The detail screen shows prices with two decimals and the member price with its 会员价¥ prefix.
     */
    @Test
    public void serviceDetails() {
        MainServiceFragment tab = ownTab();
        click(row(tab.binding.rvList, 0));
        ServiceDetailActivity detail = follow(ServiceDetailActivity.class);
        waitUntil("the details", () -> detail.binding.serviceName.getText().length() > 0);
        assertTrue(visibleTexts(detail.binding.getRoot()).containsAll(Arrays.asList("日常保洁3小时", "150.00", "次",
                "会员价¥140.00", "¥180.00", "加时1小时", "日常保洁3小时，专业人员上门服务。")));
    }

    /**
     * The joined tab lists name, ¥, price, unit and action for each row, and a rejected row adds
     * the reason. After the drag, 3006 has sort 1 and 3005 has sort 2, so row 1 holds 3005, the
     * service that is then delisted.
     */
    @Test
    public void joinedServicesSortAndDelist() {
        MainService1Fragment tab = joinedTab();
        assertEquals(Arrays.asList("住家保姆", "¥", "5800.00", "月", "下架", "金牌月嫂", "¥", "16800.00", "次", "未通过",
                "未通过原因：", "资质证明不全"), visibleTexts(tab.binding.rvList));
        dragUp(tab.binding.rvList, 1);
        waitForToast("操作成功");
        assertEquals(1, service(3006).get("sort").getAsInt());
        assertEquals(2, service(3005).get("sort").getAsInt());

        click(row(tab.binding.rvList, 1).findViewById(R.id.ll_make_on));
        // Delisting asks first, and this checks the question the dialog shows.
        assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("确定下架该服务吗？"));
        click(latestDialog().findViewById(R.id.confirm));
        // Once delisted, the row's status reads 下架中 and its button offers 上架.
        waitUntil("the row", () -> visibleTexts(row(tab.binding.rvList, 1)).containsAll(Arrays.asList("下架中", "上架")));
        assertEquals(0, service(3005).get("status").getAsInt());
    }

    /**
     * Row 0 of the platform list is already joined, so its join button is invisible. Joining row 1
     * adds shopServiceId 3007 with platform id 2006, shopId 1004 and auditStatus 0. The joined tab
     * then lists three names.
     */
    @Test
    public void joinPlatformServices() {
        MainService1Fragment tab = joinedTab();
        ServiceDirectJoinActivity join = openJoin(tab);
        assertEquals(Arrays.asList("住家保姆", "育儿保姆"), names(join.binding.rvContent));
        assertEquals(View.INVISIBLE, row(join.binding.rvContent, 0).findViewById(R.id.tv_join).getVisibility());
        click(row(join.binding.rvContent, 1).findViewById(R.id.tv_join));
        waitForToast("加入成功");
        assertEquals(View.INVISIBLE, row(join.binding.rvContent, 1).findViewById(R.id.tv_join).getVisibility());
        JsonObject joined = service(3007);
        assertEquals(2006, joined.get("id").getAsInt());
        assertEquals(1004, joined.get("shopId").getAsInt());
        assertEquals(0, joined.get("auditStatus").getAsInt());
        waitUntil("the joined list", () -> names(tab.binding.rvList).equals(Arrays.asList("住家保姆", "金牌月嫂", "育儿保姆")));

        // The second tag lists one service not yet joined (button visible) and one already joined
        // (button invisible).
        click(row(join.binding.rvTag, 1));
        waitUntil("the tag's services", () -> names(join.binding.rvContent).equals(Arrays.asList("月嫂26天", "金牌月嫂")));
        assertEquals(View.VISIBLE, row(join.binding.rvContent, 0).findViewById(R.id.tv_join).getVisibility());
        assertEquals(View.INVISIBLE, row(join.binding.rvContent, 1).findViewById(R.id.tv_join).getVisibility());
        click(row(join.binding.rvContent, 0));
        ServiceDetailActivity detail = follow(ServiceDetailActivity.class);
        waitUntil("the details", () -> visibleTexts(detail.binding.getRoot()).contains("会员价¥12500.00"));
    }

    /**
     * Each confirm shows only the toast of the first check that fails. A price of "0" and a price
     * of "." are both rejected. The unit and description example refuse to open before a category
     * is picked. Nothing reaches the backend, so the count stays 6.
     */
    @Test
    public void createChecksInOrder() throws Exception {
        ServiceCreateActivity create = openCreate();
        confirmShows(create.binding.tvConfirm, "请选择服务图片");
        pick(create, create.binding.imageRv, 0);
        confirmShows(create.binding.tvConfirm, "请输入服务名称");
        type(create.binding.etName, "开荒保洁");
        type(create.binding.etLowNum, "0");
        confirmShows(create.binding.tvConfirm, "请填写起购数量");
        type(create.binding.etLowNum, "1");
        type(create.binding.etPrice, "0");
        confirmShows(create.binding.tvConfirm, "请填写服务价格");
        type(create.binding.etPrice, ".");
        confirmShows(create.binding.tvConfirm, "请填写服务价格");
        type(create.binding.etPrice, "399");
        confirmShows(create.binding.tvConfirm, "请选择服务类型");
        confirmShows(create.binding.llPickPrice, "请先选择服务分类");
        confirmShows(create.binding.descExample, "请先选择服务分类");
        pickFirstCategory(create.binding.llServerType);
        confirmShows(create.binding.tvConfirm, "请选择单价单位类型");
        assertEquals(6, backend.db.getAsJsonArray("services").size());
    }

    @Test
    public void editChecksInOrderAndDescriptionCheck() throws Exception {
        ServiceEditActivity edit = openEdit();
        // Row 0 is deleted twice because the remaining image moves up into row 0 after the first
        // delete.
        click(row(edit.binding.imageRv, 0).findViewById(R.id.delete));
        click(row(edit.binding.imageRv, 0).findViewById(R.id.delete));
        confirmShows(edit.binding.tvConfirm, "请选择服务图片");
        pick(edit, edit.binding.imageRv, 0);
        type(edit.binding.etName, "");
        confirmShows(edit.binding.tvConfirm, "请输入服务名称");
        type(edit.binding.etName, "日常保洁4小时");
        type(edit.binding.etLowNum, "0");
        confirmShows(edit.binding.tvConfirm, "请填写起购数量");
        type(edit.binding.etLowNum, "1");
        type(edit.binding.etPrice, "0");
        confirmShows(edit.binding.tvConfirm, "请填写服务价格");
        type(edit.binding.etPrice, ".");
        confirmShows(edit.binding.tvConfirm, "请填写服务价格");

        // The description screen rejects empty text and stays open. The stored name is still the
        // seeded one, since nothing was saved.
        click(edit.binding.llServerDesc);
        ServiceDescActivity desc = follow(ServiceDescActivity.class);
        type(desc.binding.tvContent, "");
        confirmShows(desc.binding.bar.tvRightTitle, "请输入服务描述");
        assertFalse(desc.isFinishing());
        assertEquals("日常保洁3小时", service(2001).get("serviceName").getAsString());
    }

    /**
     * A join counts only when the backend answers with success. A failed join leaves the button
     * visible, and two quick taps store the service once.
     */
    @Test
    public void joinCountsOnlyOnSuccessWithTrue() {
        ServiceDirectJoinActivity join = openJoin(joinedTab());
        // the platform withdraws 育儿保姆 while the list is shown
        backend.db.getAsJsonArray("platformServices").remove(1);
        click(row(join.binding.rvContent, 1).findViewById(R.id.tv_join));
        waitForToast("服务不存在");
        // The failed join leaves the join button visible.
        assertEquals(View.VISIBLE, row(join.binding.rvContent, 1).findViewById(R.id.tv_join).getVisibility());

        click(row(join.binding.rvTag, 1));
        waitUntil("the tag's services", () -> names(join.binding.rvContent).size() == 2);
        View button = row(join.binding.rvContent, 0).findViewById(R.id.tv_join);
        // a double tap: the second answer is 10200 with false, the service being joined already
        button.performClick();
        button.performClick();
        // The first tap's success and the second tap's failure must both show as toasts.
        waitUntil("both answers", () -> ShadowToast.showedToast("加入成功") && ShadowToast.showedToast("加入失败"));
        // Despite the two taps, only one stored service carries platform id 2007.
        assertEquals(1, backend.where("services", "id", 2007).size());
    }

    /**
     * Taps the main screen's service item, then returns the first attached fragment of the
     * requested class. It throws AssertionError if none is attached.
     */
    private <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        click(main.findViewById(R.id.service));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Logs in with the default account and waits for the four seeded services in their seeded sort
     * order.
     */
    private MainServiceFragment ownTab() {
        MainServiceFragment tab = tab(login(), MainServiceFragment.class);
        waitUntil("the services", () -> names(tab.binding.rvList)
                .equals(Arrays.asList("日常保洁3小时", "深度保洁", "空调清洗", "油烟机清洗")));
        return tab;
    }

    /**
     * Logs in as a second shop whose joined platform services fill MainService1Fragment.
     */
    private MainService1Fragment joinedTab() {
        MainService1Fragment tab = tab(login("13800000004", PASSWORD), MainService1Fragment.class);
        waitUntil("the services", () -> names(tab.binding.rvList).equals(Arrays.asList("住家保姆", "金牌月嫂")));
        return tab;
    }

    private ServiceCreateActivity openCreate() {
        click(ownTab().binding.tvRightTitle);
        ServiceCreateActivity create = follow(ServiceCreateActivity.class);
        // Lets the new screen's first loads finish before the test touches it.
        settle();
        return create;
    }

    private ServiceEditActivity openEdit() {
        // Row 0 is shopServiceId 2001, the record the edit tests read back.
        click(row(ownTab().binding.rvList, 0).findViewById(R.id.ll_edit));
        ServiceEditActivity edit = follow(ServiceEditActivity.class);
        settle();
        // Waits for both check-item rows, which the edit tests tap into.
        waitUntil("the check items", () -> edit.binding.rvType.getChildCount() == 2);
        return edit;
    }

    private ServiceDirectJoinActivity openJoin(MainService1Fragment tab) {
        click(tab.binding.tvRightTitle);
        ServiceDirectJoinActivity join = follow(ServiceDirectJoinActivity.class);
        // Waits for the two platform services shown under the first tag.
        waitUntil("the platform's services", () -> names(join.binding.rvContent).size() == 2);
        return join;
    }

    /**
     * Opens the category dialog and confirms its preselection, which the create test expects to be
     * 日常保洁.
     */
    private static void pickFirstCategory(View field) {
        click(field);
        click(latestDialog().findViewById(R.id.tv_confirm));
    }

    private static void confirmShows(View button, String toast) {
        click(button);
        assertEquals(toast, latestToast());
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (MerchantService service : ((BaseQuickAdapter<MerchantService, ?>) list.getAdapter()).getData()) {
            names.add(service.getServiceName());
        }
        return names;
    }

    /** The shop's service with this shopServiceId, as the server holds it. */
    private JsonObject service(int shopServiceId) {
        // Linear scan over every stored service. A missing id ends the test with an AssertionError
        // naming it.
        for (JsonElement e : backend.db.getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("shopServiceId").getAsInt() == shopServiceId) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no service " + shopServiceId);
    }

    /** Taps the grid's add cell, and answers as PictureSelector does: one picked, compressed image file. */
    private void pick(Activity activity, RecyclerView grid, int addCell) throws Exception {
        // Robolectric's clock starts again in each test: the picker's double-tap guard must not
        // take this tap for the second of one made in an earlier test
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        // lastClickTime is a static field, so it is reset with a null receiver.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // Granted before the tap so the add cell can go on to start PictureSelectorActivity, which
        // the next steps expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(grid, addCell));
        // Only the start intent is consumed. The picker never runs, and its result is delivered
        // through the static listener below.
        nextStarted(PictureSelectorActivity.class);
        // nanoTime in the name keeps the files from repeated picks apart.
        File file = new File(activity.getCacheDir(), "picked" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB PNG is enough to be a real, decodable image file for the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        // The single item is wrapped in a new ArrayList before being passed to the listener. idle
        // then runs the work the result posts, such as the upload.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        idle();
    }

    /** Long-presses the row and drags it up past the top of the row above, as a finger would. */
    private static void dragUp(RecyclerView list, int position) {
        View view = row(list, position);
        // The finger goes down at the row's centre.
        float x = view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        // For example, with 100 px rows, row 1 has top 100 and row 0 has top 0, so dy = 0 - 1 -
        // 100 = -101. The row's top ends one pixel above the upper row.
        float dy = row(list, position - 1).getTop() - 1 - view.getTop();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout starts the drag before any move arrives.
        advance(ViewConfiguration.getLongPressTimeout() + 100);
        // Five steps of dy/5 each, idling between them, so the list sees gradual motion. At i = 5
        // the finger reaches the full dy.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
            idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        // Gives the drop animation and the resulting sort request time to finish.
        advance(500);
    }
}
