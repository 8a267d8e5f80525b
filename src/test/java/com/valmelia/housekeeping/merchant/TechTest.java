/*
 * Drives the technician tab of the merchant app and the screens reached from it, against the
 * AppTestCase backend, whose techs, techRemovals and shopAddresses tables are seeded or edited and
 * then read back. techTab must run first in each test: it logs in, keeps the tab fragment in the
 * tab field, and waits for the counts and the full roster that the other helpers read. list picks
 * a child list by its extra_status argument (99 all, 1 online, 0 paused, as used here), and names
 * reads that list's adapter in order. menu and detail open a row by the technician's name. Dialog
 * helpers fill a field or turn wheels, tap confirm and return the dialog, so a test can check it
 * stayed open.
 */
package com.valmelia.housekeeping.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.event.EventRefreshTech;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainTechFragment;
import com.valmelia.housekeeping.merchant.ui.message.ChatActivity;
import com.valmelia.housekeeping.merchant.ui.tech.TechDetailActivity;
import com.valmelia.housekeeping.merchant.ui.tech.TechInviteActivity;
import com.valmelia.housekeeping.merchant.ui.tech.TechListFragment;
import com.valmelia.housekeeping.merchant.ui.tech.TechPickAreaActivity;
import com.valmelia.housekeeping.merchant.ui.tech.TechPickServiceActivity;
import com.valmelia.housekeeping.merchant.ui.tech.TechTransactionRecordActivity;
import com.valmelia.housekeeping.merchant.ui.tech.adapter.TechListAdapter;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.WheelPicker;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.widget.WheelDatePicker;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class TechTest extends AppTestCase {

    /**
     * Set by techTab and read by every list helper, so it is null until techTab has run.
     */
    private MainTechFragment tab;

    private void techTab() {
        MainActivity main = login();
        click(main.findViewById(R.id.tech));
        // If several fragments match, the last MainTechFragment found is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainTechFragment) {
                tab = (MainTechFragment) f;
            }
        }
        // Two own-staff, two part-time and four in the roster is the fixture's starting state,
        // which every test relies on.
        waitUntil("the counts", () -> tab.binding.ownCount.getText().toString().equals("2"));
        assertEquals("2", tab.binding.partCount.getText().toString());
        waitUntil("the roster", () -> names(99).size() == 4);
    }

    private TechListFragment list(int status) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Each child list carries extra_status in its arguments; if none matches, the test
            // fails with the status named.
            if (f.getArguments().getInt("extra_status") == status) {
                return (TechListFragment) f;
            }
        }
        throw new AssertionError("no list " + status);
    }

    private List<String> names(int status) {
        List<String> names = new ArrayList<>();
        for (Tech tech : ((TechListAdapter) list(status).binding.techRv.getAdapter()).getData()) {
            // User names in the adapter's order, which is the on-screen row order.
            names.add(tech.getUserName());
        }
        return names;
    }

    /** The manage menu of the roster's row of this technician. */
    private Dialog menu(String name) {
        settle(); // a reload of the roster may still be on its way
        // indexOf finds the row by name, so tests need not hard-code the roster order.
        click(row(list(99).binding.techRv, names(99).indexOf(name)).findViewById(R.id.iv_more));
        return latestDialog();
    }

    private TechDetailActivity detail(String name) {
        settle(); // a reload of the roster may still be on its way
        click(row(list(99).binding.techRv, names(99).indexOf(name)));
        TechDetailActivity detail = follow(TechDetailActivity.class);
        // The profile loads after the screen starts, so the test waits for the name to appear
        // among its texts.
        waitUntil("the profile", () -> texts(detail).contains(name));
        return detail;
    }

    private static List<String> texts(Activity activity) {
        // Collects the texts of the whole window through its decor view.
        return visibleTexts(activity.getWindow().getDecorView());
    }

    private static List<String> texts(Dialog dialog) {
        return visibleTexts(dialog.getWindow().getDecorView());
    }

    private JsonObject tech(int id) {
        return backend.find("techs", id, "none");
    }


    private void waitRoster(String all, String online, String paused) {
        // List.toString gives text such as "[张阿姨, 李师傅]". All three lists are compared in one poll,
        // so they must agree at the same moment.
        waitUntil("the roster " + all + online + paused, () -> names(99).toString().equals(all)
                && names(1).toString().equals(online) && names(0).toString().equals(paused));
    }

    @Test
    public void rosterCountsTabsTypeFilterAndSearch() {
        tech(3001).add("timeList", new JsonArray()); // no slots sent for this technician
        techTab();
        waitRoster("[张阿姨, 李师傅, 王阿姨, 陈师傅]", "[张阿姨, 李师傅]", "[王阿姨, 陈师傅]");
        // The order-count line for one technician is shown in the all list.
        assertTrue(visibleTexts(list(99).binding.techRv).contains("接单数：56"));

        // The first tap on ownView keeps only own-staff technicians (张阿姨 and 王阿姨); a second tap
        // removes the filter.
        click(tab.binding.ownView);
        waitRoster("[张阿姨, 王阿姨]", "[张阿姨]", "[王阿姨]");
        click(tab.binding.ownView);
        waitRoster("[张阿姨, 李师傅, 王阿姨, 陈师傅]", "[张阿姨, 李师傅]", "[王阿姨, 陈师傅]");
        // A phone number matches only 李师傅, and a name fragment matches names containing it; the
        // search applies to all three lists.
        type(tab.binding.etInput, "13900000002");
        waitRoster("[李师傅]", "[李师傅]", "[]");
        type(tab.binding.etInput, "阿姨");
        waitRoster("[张阿姨, 王阿姨]", "[张阿姨]", "[王阿姨]");
    }

    @Test
    public void inviteShowsAndCopiesTheShopsCode() {
        techTab();
        click(tab.binding.llInvite);
        TechInviteActivity invite = follow(TechInviteActivity.class);
        // The texts are joined because the code and the copy label are separate views side by
        // side.
        assertTrue(String.join("", texts(invite)).contains("VM1001复制邀请码"));
        click(invite.binding.tvCopy);
        assertEquals("复制成功", latestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("VM1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void profileShowsTheTechnicianAndLicences() {
        techTab();
        TechDetailActivity detail = detail("李师傅");
        // 李师傅 is online and part-time, works 09:00-21:00, and has 1 and 2 items counted.
        assertTrue(texts(detail).containsAll(List.of("310101199001010002", "13900000002", "在线", "兼职技师",
                "09:00-21:00", "1项", "2项")));
        // An uploaded health licence opens a dialog; a missing job licence gives a toast instead.
        click(detail.binding.healthyLicense);
        assertTrue(latestDialog().isShowing());
        assertTrue(texts(latestDialog()).contains("健康证"));
        latestDialog().dismiss();
        click(detail.binding.jobLicense);
        assertEquals("技师未上传从业资格证", latestToast());
    }

    @Test
    public void pauseFromTheRosterAndResumeFromTheProfile() {
        techTab();
        Dialog menu = menu("张阿姨");
        assertTrue(texts(menu).contains("暂停"));
        // Pausing from the roster menu sets status 0 and moves her from the online list to the
        // paused one.
        click(menu.findViewById(R.id.tv_pause));
        waitForToast("操作成功");
        assertEquals(0, tech(3001).get("status").getAsInt());
        waitUntil("the paused tab", () -> names(0).contains("张阿姨") && !names(1).contains("张阿姨"));

        TechDetailActivity detail = detail("张阿姨");
        assertTrue(texts(detail).contains("暂停"));
        // The same pause entry in the profile's menu toggles her back to online, status 1.
        click(detail.binding.bar.ivRight);
        click(latestDialog().findViewById(R.id.tv_pause));
        waitUntil("the profile online", () -> texts(detail).contains("在线"));
        assertEquals(1, tech(3001).get("status").getAsInt());
    }

    private Dialog breakDialog(String reason) {
        Dialog dialog = latestDialog();
        // Types the reason into et_remark and confirms, returning the dialog so callers can check
        // whether it closed.
        type(dialog.findViewById(R.id.et_remark), reason);
        click(dialog.findViewById(R.id.tv_confirm));
        return dialog;
    }

    @Test
    public void terminateWithAReason() {
        techTab();
        TechDetailActivity detail = detail("王阿姨");
        click(detail.binding.bar.ivRight);
        click(latestDialog().findViewById(R.id.tv_break));
        // The confirmation names the technician.
        assertTrue(texts(latestDialog()).contains("确定与技师王阿姨解约吗？"));
        breakDialog("合同到期");
        waitForToast("操作成功");
        assertTrue(detail.isFinishing());
        // The tech row is removed, and a techRemovals row keyed by workUserId keeps the reason.
        assertTrue(backend.where("techs", "id", 3003).isEmpty());
        assertEquals("合同到期", backend.where("techRemovals", "workUserId", 3003).get(0).get("remark").getAsString());
        waitUntil("the roster without her", () -> names(99).size() == 3 && !names(0).contains("王阿姨"));
    }

    @Test
    public void anEmptyReasonTerminatesNobody() {
        techTab();
        click(menu("王阿姨").findViewById(R.id.tv_break));
        Dialog dialog = breakDialog("");
        // An empty reason is refused on the device, and the dialog stays open.
        assertEquals("请输入解约原因", latestToast());
        assertTrue(dialog.isShowing());
        // A single space passes that check, so the dialog closes and the request goes out; the
        // same refusal wording then comes back from the server.
        breakDialog(" ");
        waitUntil("the server's refusal", () -> !dialog.isShowing() && "请输入解约原因".equals(latestToast()));
        // Technician 3003 is still there, and no removal was recorded.
        assertEquals(3003, tech(3003).get("id").getAsInt());
        assertTrue(backend.table("techRemovals").isEmpty());
    }

    private Dialog rateDialog(String rate) {
        Dialog dialog = latestDialog();
        type(dialog.findViewById(R.id.rate), rate);
        click(dialog.findViewById(R.id.confirm));
        return dialog;
    }

    @Test
    public void setTheCommissionRate() {
        techTab();
        click(menu("张阿姨").findViewById(R.id.rate));
        // The dialog names the technician and shows the current rate, 10.
        assertTrue(texts(latestDialog()).containsAll(List.of("请设置“张阿姨”技师的佣金比例", "10")));
        rateDialog("12.5");
        waitForToast("设置成功");
        // The rate is stored as the string "12.5", keeping the decimal.
        assertEquals("12.5", tech(3001).get("rate").getAsString());
    }

    @Test
    public void theRateMustBeAboveZeroAndAtMostAHundred() {
        techTab();
        click(menu("张阿姨").findViewById(R.id.rate));
        Dialog dialog = rateDialog("");
        assertEquals("请输入佣金比例", latestToast());
        // 0 and -1 fall below the range, 100.01 above it, and "." is not a number; each is refused
        // with the dialog still open.
        for (String rate : new String[]{"0", "-1", "100.01", "."}) {
            rateDialog(rate);
            assertEquals("请输入0~100之间的整数或小数", latestToast());
            assertTrue(dialog.isShowing());
        }
        assertEquals("10", tech(3001).get("rate").getAsString());
        // 100 is accepted, so the upper bound is inclusive while 0 is excluded.
        rateDialog("100");
        waitForToast("设置成功");
        assertEquals("100", tech(3001).get("rate").getAsString());
    }

    /** Turns the time range dialog's wheels to start–end and confirms. */
    private Dialog pickHours(TechDetailActivity detail, int... hourMinutes) {
        click(detail.binding.llTime);
        // The advance lets the dialog show before it is read.
        advance(300);
        Dialog dialog = latestDialog();
        // Wheels are start hour, start minute, end hour and end minute, and positions equal
        // values: 7, 30, 19, 0 saves 07:30 and 19:00.
        int[] wheels = {R.id.firstHourPicker, R.id.firstMinutePicker, R.id.secondHourPicker, R.id.secondMinutePicker};
        for (int i = 0; i < wheels.length; i++) {
            ((WheelPicker) dialog.findViewById(wheels[i])).setSelectedItemPosition(hourMinutes[i], false);
        }
        click(dialog.findViewById(R.id.tv_confirm));
        return dialog;
    }

    @Test
    public void changeTypeAndServiceHours() {
        techTab();
        TechDetailActivity detail = detail("张阿姨");
        click(detail.binding.llAttr);
        // tv_part makes her part-time, stored as type 2; the counts move to 1 own and 3 part-time.
        click(latestDialog().findViewById(R.id.tv_part));
        waitUntil("the new type", () -> texts(detail).contains("兼职技师"));
        assertEquals(2, tech(3001).get("type").getAsInt());
        waitUntil("the new counts", () -> tab.binding.partCount.getText().toString().equals("3"));
        assertEquals("1", tab.binding.ownCount.getText().toString());

        pickHours(detail, 7, 30, 19, 0);
        waitUntil("the new hours", () -> tech(3001).get("endDate").getAsString().equals("19:00"));
        assertEquals("07:30", tech(3001).get("startDate").getAsString());
        // Type is still 2 after the hours are saved, so saving the hours leaves it as it was.
        assertEquals(2, tech(3001).get("type").getAsInt());
        waitUntil("the profile's hours", () -> texts(detail).contains("07:30-19:00"));
    }

    @Test
    public void aTimeRangeMustNotEndBeforeItStarts() {
        techTab();
        TechDetailActivity detail = detail("张阿姨");
        // Nine o'clock ending a range that starts at 18:00 is refused, and the dialog stays.
        Dialog dialog = pickHours(detail, 18, 0, 9, 0);
        assertEquals("开始时间不得大于结束时间", latestToast());
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // 10:30 to 10:15 is refused too, so minutes decide when the hours are equal.
        pickHours(detail, 10, 30, 10, 15);
        assertEquals("开始时间不得大于结束时间", latestToast());
        // After 500 ms the stored hours are still 08:00 to 18:00: neither try was saved.
        advance(500);
        assertEquals("08:00", tech(3001).get("startDate").getAsString());
        assertEquals("18:00", tech(3001).get("endDate").getAsString());
    }

    /** Hands the picker's result back to the profile, as the system does when the picker finishes. */
    @Test
    public void assignServices() {
        techTab();
        TechDetailActivity detail = detail("张阿姨");
        click(detail.binding.llService);
        Intent request = nextStarted(TechPickServiceActivity.class);
        TechPickServiceActivity picker = start(TechPickServiceActivity.class, request);
        // The picker fills from a request, so the test waits for its four rows.
        waitUntil("the services", () -> picker.binding.serviceRv.getAdapter().getItemCount() == 4);
        assertTrue(texts(picker).containsAll(List.of("日常保洁3小时", "空调清洗", "全选")));
        // Tapping row 2 adds service 2003 to the two already assigned, making three.
        click(row(picker.binding.serviceRv, 2));
        click(picker.binding.tvSave);
        returnResult(picker, request, detail);
        waitUntil("the saved services", () -> tech(3001).getAsJsonArray("servicesList").size() == 3);
        assertEquals(2003, tech(3001).getAsJsonArray("servicesList").get(2).getAsJsonObject().get("serviceId").getAsInt());
        waitUntil("the profile's count", () -> texts(detail).contains("3项"));
    }

    @Test
    public void assignServiceAreas() {
        techTab();
        TechDetailActivity detail = detail("张阿姨");
        click(detail.binding.llArea);
        Intent request = nextStarted(TechPickAreaActivity.class);
        TechPickAreaActivity picker = start(TechPickAreaActivity.class, request);
        waitUntil("the areas", () -> picker.binding.rvServiceArea.getAdapter().getItemCount() == 2);
        assertTrue(texts(picker).containsAll(List.of("上海市", "服务点：  人民广场", "服务范围：  3.0公里")));
        // Row 1 is point 4002, saved after the point she already had.
        click(row(picker.binding.rvServiceArea, 1));
        click(picker.binding.tvSave);
        returnResult(picker, request, detail);
        waitUntil("the saved areas", () -> tech(3001).getAsJsonArray("addressList").size() == 2);
        assertEquals(4002, tech(3001).getAsJsonArray("addressList").get(1).getAsJsonObject().get("shopAddressId").getAsInt());
        waitUntil("the profile's count", () -> texts(detail).contains("2项"));
    }

    @Test
    public void areasTickedInEveryCityAreSaved() {
        // Setting point 4003's status to 1 before the tab loads puts it in the picker, under the
        // second city.
        backend.find("shopAddresses", 4003, "none").addProperty("status", 1);
        techTab();
        TechDetailActivity detail = detail("张阿姨");
        click(detail.binding.llArea);
        Intent request = nextStarted(TechPickAreaActivity.class);
        TechPickAreaActivity picker = start(TechPickAreaActivity.class, request);
        waitUntil("the cities", () -> picker.binding.cityFl.getChildCount() == 2);
        click(picker.binding.cityFl.getChildAt(1).findViewById(R.id.tv_tag));
        assertTrue(texts(picker).contains("服务点：  武林广场"));
        click(row(picker.binding.rvServiceArea, 0));
        click(picker.binding.tvSave);
        returnResult(picker, request, detail);
        // Ticking a point in another city keeps the first city's point, giving two entries with
        // 4003 second.
        waitUntil("the saved areas", () -> tech(3001).getAsJsonArray("addressList").size() == 2);
        assertEquals(4003, tech(3001).getAsJsonArray("addressList").get(1).getAsJsonObject().get("shopAddressId").getAsInt());
    }

    @Test
    public void transactionRecordsInAllAndByMonth() {
        techTab();
        click(menu("张阿姨").findViewById(R.id.record));
        TechTransactionRecordActivity records = follow(TechTransactionRecordActivity.class);
        RecyclerView rv = records.binding.transactionRecordRv;
        settle();
        // All-time totals for 张阿姨: 25 orders, and income 511.00 is 10% of 5,110.00, matching her
        // rate of 10.
        assertEquals("25", records.binding.orderNumber.getText().toString());
        assertEquals("5,110.00", records.binding.orderAmount.getText().toString());
        assertEquals("511.00", records.binding.incomeAmount.getText().toString());
        // The adapter holds one item beyond the records, hence the minus one; the first page holds
        // 20 records.
        assertEquals(20, rv.getAdapter().getItemCount() - 1);
        // Reaching row 20, the item past the last record, makes the list load the next page,
        // bringing the total to 25.
        row(rv, 20);
        waitUntil("the second page", () -> rv.getAdapter().getItemCount() - 1 == 25);

        click(records.binding.month);
        settle();
        click(records.binding.chooseDate);
        Dialog dialog = latestDialog();
        ((WheelDatePicker) dialog.findViewById(R.id.datePicker)).setDefaultCheck("2026-11-01");
        click(dialog.findViewById(R.id.confirm));
        settle();
        assertEquals("2026-11", records.binding.date.getText().toString());
        // The chosen month has 9 orders, and income 186.00 is again 10% of 1,860.00.
        assertEquals("9", records.binding.orderNumber.getText().toString());
        assertEquals("1,860.00", records.binding.orderAmount.getText().toString());
        assertEquals("186.00", records.binding.incomeAmount.getText().toString());
        assertTrue(visibleTexts(rv).contains("订单编号：SO202611260017"));
    }

    @Test
    public void chatEntriesOpenTheTechniciansChat() {
        techTab();
        click(menu("李师傅").findViewById(R.id.tv_im));
        // The chat opens with username work plus the technician's id: 3002 from the roster menu,
        // 3001 from the profile menu.
        assertEquals("work3002", nextStarted(ChatActivity.class).getStringExtra("extra_username"));
        TechDetailActivity detail = detail("张阿姨");
        click(detail.binding.bar.ivRight);
        click(latestDialog().findViewById(R.id.tv_im));
        assertEquals("work3001", nextStarted(ChatActivity.class).getStringExtra("extra_username"));
    }

    @Test
    public void workSumShowsTheCountsOrTheServersRefusal() {
        techTab();
        // Changing technician 3003 to type 2 and posting EventRefreshTech refetches the counts: 1
        // own, 3 part-time.
        backend.where("techs", "id", 3003).get(0).addProperty("type", 2);
        EventBus.getDefault().post(new EventRefreshTech());
        waitUntil("the new counts", () -> tab.binding.ownCount.getText().toString().equals("1"));
        assertEquals("3", tab.binding.partCount.getText().toString());
        // Clearing the backend's sessions makes the next refresh fail as logged out, and the
        // counts keep their last values.
        backend.sessions.clear();
        EventBus.getDefault().post(new EventRefreshTech());
        waitForToast("登录已失效，请重新登录");
        assertEquals("1", tab.binding.ownCount.getText().toString());
        assertEquals("3", tab.binding.partCount.getText().toString());
    }
}
