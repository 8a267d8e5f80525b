/*
 * Robolectric tests of the orders tab against the test backend: the five status lists, paging, the
 * filter panel, the order detail screen, the per-order actions, JPush-driven reloads and
 * announcements. tab reaches each status list through the view pager's FragmentAdapter. ids,
 * waitForIds and card read that list's OrderAdapter, so a test waits for the exact ids in order
 * before touching a row. Tests change the backend's orders, techs and merchants records behind the
 * app's back, then pull to refresh, push or act. Each assertion therefore checks both what the app
 * shows and what it wrote to the backend.
 */
package com.valmelia.housekeeping.merchant;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonObject;
import com.valmelia.housekeeping.merchant.base.adapter.FragmentAdapter;
import com.valmelia.housekeeping.merchant.bean.Order;
import com.valmelia.housekeeping.merchant.ui.business.BusinessAnnounceDetailActivity;
import com.valmelia.housekeeping.merchant.ui.business.BusinessAnnounceListActivity;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainTechFragment;
import com.valmelia.housekeeping.merchant.ui.order.MainOrderFragment;
import com.valmelia.housekeeping.merchant.ui.order.OrderDetailActivity;
import com.valmelia.housekeeping.merchant.ui.order.OrderListFragment;
import com.valmelia.housekeeping.merchant.ui.order.adapter.OrderAdapter;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.WheelPicker;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.widget.WheelDatePicker;

import cn.jpush.android.service.JPushMessageReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The orders tab: lists by status, filters, details and the order actions against the server. */
public class OrderTest extends AppTestCase {

    /**
     * The all tab's first page: ten orders, highest id first. The all tab holds 14 in total, so
     * loading more brings four.
     */
    private static final Long[] FIRST_PAGE = {8014L, 8013L, 8012L, 8011L, 8010L, 8009L, 8008L, 8007L, 8006L, 8005L};
    /**
     * The toast the app shows when the server rejects an action because the order has changed.
     */
    private static final String STATUS_CHANGED = "订单状态已变更，请刷新后重试";

    /**
     * Returns the first attached fragment of the class; fails the test when there is none.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static MainOrderFragment orders(MainActivity main) {
        return fragment(main, MainOrderFragment.class);
    }

    /** 0 全部, 1 待处理, 2 进行中, 3 已完成, 4 已取消 */
    private static OrderListFragment tab(MainActivity main, int index) {
        // The pager's adapter hands back the list fragment for a tab index, so a tab can be read
        // without swiping to it.
        return (OrderListFragment) ((FragmentAdapter) orders(main).binding.viewPager.getAdapter()).getItem(index);
    }

    private static OrderAdapter adapter(OrderListFragment tab) {
        return (OrderAdapter) tab.binding.orderRv.getAdapter();
    }

    /**
     * Ids in adapter order, which is the order the rows are shown.
     */
    private static List<Long> ids(OrderListFragment tab) {
        List<Long> ids = new ArrayList<>();
        for (Order order : adapter(tab).getData()) {
            ids.add(order.getId());
        }
        return ids;
    }

    private static void waitForIds(OrderListFragment tab, Long... expected) {
        // Compares the whole list, so order and extra rows both matter, and no arguments means
        // waiting for an empty tab. The message holds the ids shown when the wait began.
        waitUntil("the orders " + asList(expected) + " (shown: " + ids(tab) + ")", () -> ids(tab).equals(asList(expected)));
    }

    private static View card(OrderListFragment tab, long orderId) {
        // The order may still be loading, so its id is awaited before being mapped to a row index.
        waitUntil("order " + orderId + " in its tab", () -> ids(tab).contains(orderId));
        return row(tab.binding.orderRv, ids(tab).indexOf(orderId));
    }

    private JsonObject order(long id) {
        return backend.find("orders", id, "");
    }

    /** The wheel dialog (reasons, technicians, services) once it shows: picks the row and confirms. */
    private static void pick(int index) {
        // Waits for a dialog holding R.id.picker. This skips the cancel confirmation that comes
        // first in the cancel flow.
        waitUntil("a wheel dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.picker) != null);
        Dialog dialog = latestDialog();
        ((WheelPicker) dialog.findViewById(R.id.picker)).setSelectedItemPosition(index, false);
        click(dialog.findViewById(R.id.confirm));
    }

    private MainActivity loginAndList() {
        MainActivity main = login();
        // Starting from the full first page means later steps act on loaded lists.
        waitForIds(tab(main, 0), FIRST_PAGE);
        return main;
    }

    private OrderDetailActivity openDetail(OrderListFragment tab, long orderId) {
        click(card(tab, orderId));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        // The detail counts as loaded once its order number reads SO2026 followed by the id, e.g.
        // SO20268014.
        waitUntil("the order's details", () -> detail.binding.orderSn.getText().toString().equals("SO2026" + orderId));
        return detail;
    }

    /**
     * Pull to refresh: the layout's listener calls the tab's onRefresh once the spinner's view
     * animation ends, which Robolectric never ends; so the test calls what the listener calls.
     */
    private static void pull(OrderListFragment tab) {
        tab.onRefresh();
    }

    @Test
    public void listsOrdersByStatusAndRefreshesOnPull() {
        MainActivity main = loginAndList();
        // The first card shows the pending state, the accept countdown, the amount with two
        // decimals and the assigned technician.
        assertTrue(visibleTexts(card(tab(main, 0), 8014)).containsAll(asList("待接单", "剩余接单时间", "2026-12-20 09:00:00", "¥348.00", "张阿姨")));
        // Orders split by status: 8010 to 8014 pending, 8007 to 8009 in progress, 8005 and 8006
        // done, 8001 to 8004 cancelled, each highest id first.
        waitForIds(tab(main, 1), 8014L, 8013L, 8012L, 8011L, 8010L);
        waitForIds(tab(main, 2), 8009L, 8008L, 8007L);
        waitForIds(tab(main, 3), 8006L, 8005L);
        waitForIds(tab(main, 4), 8004L, 8003L, 8002L, 8001L);

        // With 8013 set to status -3 in the backend, pulling the pending tab drops it from that
        // list.
        order(8013).addProperty("status", -3);
        pull(tab(main, 1));
        waitForIds(tab(main, 1), 8014L, 8012L, 8011L, 8010L);
    }

    @Test
    public void cardsShowStateAndAShortPageEndsLoadingMore() {
        MainActivity main = loginAndList();
        OrderListFragment all = tab(main, 0);
        // Asking for row 10 goes past the first page and triggers load more. The second page
        // brings 4 rows, fewer than a full page of 10, so the module ends instead of offering
        // more.
        row(all.binding.orderRv, 10);
        waitUntil("the second page", () -> ids(all).size() == 14);
        assertEquals(LoadMoreStatus.End, adapter(all).getLoadMoreModule().getLoadMoreStatus());

        // Expected words for each of the 14 rows in list order, separated by spaces.
        String[] states = {
                "用户指定 待接单 剩余接单时间 打印订单 拒绝接单 接单",
                "商家指派 待接单 剩余接单时间 指派技师 打印订单 拒绝接单 接单",
                "技师抢单 待接单 剩余接单时间 打印订单 拒绝接单 抢单",
                "技师抢单 待接单 剩余接单时间 打印订单 拒绝接单 抢单",
                "用户指定 待接单 打印订单 取消订单",
                "用户指定 进行中 等待技师接单 打印订单 取消订单",
                "商家指派 进行中 等待技师服务 打印订单 取消订单",
                "技师抢单 进行中 技师已完成，用户待确认 打印订单 取消订单",
                "用户指定 已完成 套餐次数：2/4 用户评分",
                "商家指派 已完成",
                "用户指定 已取消 商家取消 取消原因：技师档期已满",
                "技师抢单 已取消 系统取消 取消原因：其他",
                "用户指定 已取消 用户取消 取消原因：行程有变",
                "商家指派 已取消 商家取消 取消原因：其他"};
        // The vocabulary is every word of every state. Each row is then compared only on those
        // words: other text such as names and prices is ignored, but a state word on the wrong row
        // fails.
        Set<String> vocabulary = new HashSet<>();
        for (String state : states) {
            vocabulary.addAll(asList(state.split(" ")));
        }
        for (int i = 0; i < states.length; i++) {
            Set<String> shown = new HashSet<>(visibleTexts(row(all.binding.orderRv, i)));
            shown.retainAll(vocabulary);
            assertEquals("order " + ids(all).get(i), new HashSet<>(asList(states[i].split(" "))), shown);
        }
    }

    private static String countdown(OrderListFragment tab, long orderId) {
        return ((TextView) card(tab, orderId).findViewById(R.id.surplusTime)).getText().toString();
    }

    @Test
    public void countdownTicksAndExpiresThePendingOrder() throws Exception {
        MainActivity main = loginAndList();
        OrderListFragment all = tab(main, 0);
        // Moves 8014's deadline to five seconds from now in the backend's date format, and the
        // pull makes the card pick it up.
        order(8014).addProperty("expriceTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 5000)));
        pull(all);
        // With under ten seconds left, the text starts with 00分0: no minutes and single-digit
        // seconds.
        waitUntil("the new deadline", () -> countdown(all, 8014).startsWith("00分0"));
        String left = countdown(all, 8014);
        // The test moves both real time and the looper: the sleep lets the clock pass, and the
        // advance runs the next tick.
        Thread.sleep(1000);
        advance(1000);
        assertNotEquals(left, countdown(all, 8014));

        // Four more seconds pass the five-second deadline, and the next tick shows the order as
        // system-cancelled.
        Thread.sleep(4000);
        advance(1000);
        assertTrue(visibleTexts(card(all, 8014)).contains("系统取消"));
    }

    @Test
    public void filtersReloadEveryTabAndResetClearsThem() throws Exception {
        MainActivity main = loginAndList();
        MainOrderFragment panel = orders(main);
        // ivSearchOrder opens the filter panel; the technician and service wheels then pick rows 1
        // and 2.
        click(panel.binding.ivSearchOrder);
        click(panel.binding.techView);
        pick(1);
        click(panel.binding.serviceNameView);
        pick(2);
        assertEquals("李师傅", panel.binding.techName.getText().toString());
        assertEquals("空调清洗", panel.binding.serviceName.getText().toString());
        // Search reloads every tab with the filter: all shows 8008 and 8005, in progress shows
        // 8008, and pending is empty.
        click(panel.binding.search);
        waitForIds(tab(main, 0), 8008L, 8005L);
        waitForIds(tab(main, 2), 8008L);
        waitForIds(tab(main, 1));

        // Reset clears the filter, and the all tab returns to its full first page.
        click(panel.binding.reset);
        waitForIds(tab(main, 0), FIRST_PAGE);
        type(panel.binding.telephone, "13700000003");
        type(panel.binding.orderSn, "SO2026801");
        click(panel.binding.startTime);
        // One wheel serves both ends: tapping endTime switches which end it sets, and
        // onWheelSelected makes the picked date take effect.
        WheelDatePicker dates = latestDialog().findViewById(R.id.datePicker);
        dates.setDefaultCheck("2026-12-22");
        dates.onWheelSelected(0);
        click(latestDialog().findViewById(R.id.endTime));
        dates.setDefaultCheck("2026-12-23");
        dates.onWheelSelected(0);
        click(latestDialog().findViewById(R.id.confirm));
        assertEquals("2026-12-22", panel.binding.startTime.getText().toString());
        Thread.sleep(500); // a second tap on a view within 500 ms is dropped
        click(panel.binding.search);
        // Phone, order-number prefix and date range together leave 8012 and 8010, both of them
        // pending.
        waitForIds(tab(main, 0), 8012L, 8010L);
        waitForIds(tab(main, 1), 8012L, 8010L);
    }

    @Test
    public void dateRangeMustNotStartAfterItEnds() {
        MainActivity main = loginAndList();
        MainOrderFragment panel = orders(main);
        click(panel.binding.ivSearchOrder);
        click(panel.binding.startTime);
        Dialog dialog = latestDialog();
        WheelDatePicker dates = dialog.findViewById(R.id.datePicker);
        // The end is set first, then a later start, so confirm refuses: the dialog stays open and
        // no field is filled.
        click(dialog.findViewById(R.id.endTime));
        dates.setDefaultCheck("2026-12-01");
        dates.onWheelSelected(0);
        click(dialog.findViewById(R.id.startTime));
        dates.setDefaultCheck("2026-12-02");
        dates.onWheelSelected(0);
        click(dialog.findViewById(R.id.confirm));
        assertEquals("开始时间不能大于结束时间", latestToast());
        assertTrue(dialog.isShowing());
        assertEquals("", panel.binding.startTime.getText().toString());

        // Moving the start back to the end's own day is accepted, so equal ends are allowed.
        dates.setDefaultCheck("2026-12-01");
        dates.onWheelSelected(0);
        click(dialog.findViewById(R.id.confirm));
        assertEquals("2026-12-01", panel.binding.endTime.getText().toString());
    }

    @Test
    public void detailShowsTheOrderAndHandsCallMapAndImagesOn() {
        MainActivity main = loginAndList();
        OrderDetailActivity detail = openDetail(tab(main, 0), 8014);
        assertTrue(visibleTexts(detail.binding.getRoot()).containsAll(asList("待接单", "用户指定", "陈女士",
                "上海市黄浦区南京东路100号2号楼1201室", "家里有猫，请轻声敲门", "2026-12-17 09:40:00", "张阿姨")));

        click(detail.binding.callPhone);
        // The call button asks first, and confirming dials the order's phone through a tel: URI.
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("tel:13700000001", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail.binding.navigation);
        // Navigation starts a geo: URI at the address's coordinates.
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().startsWith("geo:31.2397,121.4846?q="));
        // Tapping the second photo opens the preview with all of the order's photo URLs on the
        // backend, not just the tapped one.
        click(row(detail.binding.circleImageRv, 1));
        Intent preview = nextStarted(ImagePreviewActivity.class);
        assertEquals(asList(backend.url() + "/files/order-8014-1.jpg", backend.url() + "/files/order-8014-2.jpg"),
                preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_PHOTO_LIST));
    }

    @Test
    public void assignedTechnicianStaysOnTheOrderUntilAccepted() {
        MainActivity main = loginAndList();
        OrderListFragment pending = tab(main, 1);
        waitForIds(pending, 8014L, 8013L, 8012L, 8011L, 8010L);
        // Accepting this order before a technician is picked is refused with a toast.
        click(card(pending, 8013).findViewById(R.id.acceptOrder));
        assertEquals("请选择一个服务技师", latestToast());
        click(card(pending, 8013).findViewById(R.id.assignTech));
        // Picking a technician only changes the card; the backend's workUserId stays 0 until the
        // order is accepted.
        pick(0);
        assertTrue(visibleTexts(card(pending, 8013)).containsAll(asList("张阿姨", "好评95.0%")));
        assertEquals(0, order(8013).get("workUserId").getAsInt());

        // Accepting then sends technician 3001, and the order moves to status 2 and to the
        // in-progress tab.
        click(card(pending, 8013).findViewById(R.id.acceptOrder));
        waitForIds(pending, 8014L, 8012L, 8011L, 8010L);
        assertEquals(2, order(8013).get("status").getAsInt());
        assertEquals(3001, order(8013).get("workUserId").getAsInt());
        assertTrue(visibleTexts(card(tab(main, 2), 8013)).containsAll(asList("进行中", "等待技师接单", "张阿姨")));
    }

    @Test
    public void acceptAndGrabStartTheOrders() {
        MainActivity main = loginAndList();
        // Accept on the all tab moves 8014 out of pending and stamps acceptDate.
        click(card(tab(main, 0), 8014).findViewById(R.id.acceptOrder));
        waitForIds(tab(main, 1), 8013L, 8012L, 8011L, 8010L);
        assertEquals(2, order(8014).get("status").getAsInt());
        assertNotEquals("", order(8014).get("acceptDate").getAsString());

        OrderDetailActivity detail = openDetail(tab(main, 1), 8012);
        // Grab on the detail screen starts 8012 in place. The in-progress tab then lists both
        // newly started orders among the old ones, highest id first.
        click(detail.binding.snatchOrder);
        waitUntil("the grabbed order in progress", () -> detail.binding.orderStatus.getText().toString().equals("进行中"));
        assertEquals(2, order(8012).get("status").getAsInt());
        waitForIds(tab(main, 2), 8014L, 8012L, 8009L, 8008L, 8007L);
    }

    @Test
    public void rejectAndCancelWithAPickedReason() {
        MainActivity main = loginAndList();
        // Reject opens the reason wheel. Row 1 is stored as refuseReason, and the order moves to
        // the cancelled tab with that reason shown.
        click(card(tab(main, 0), 8013).findViewById(R.id.rejectOrder));
        pick(1);
        waitForIds(tab(main, 4), 8013L, 8004L, 8003L, 8002L, 8001L);
        assertEquals("超出服务范围", order(8013).get("refuseReason").getAsString());
        assertTrue(visibleTexts(card(tab(main, 4), 8013)).contains("取消原因：超出服务范围"));

        OrderDetailActivity detail = openDetail(tab(main, 2), 8009);
        // Cancelling an in-progress order takes the confirm dialog and then a reason. The detail
        // updates in place to a merchant cancel with status -1.
        click(detail.binding.cancelOrder);
        click(latestDialog().findViewById(R.id.confirm));
        pick(0);
        waitUntil("the cancelled order", () -> detail.binding.cancelType.getText().toString().equals("商家取消"));
        assertEquals(-1, order(8009).get("status").getAsInt());
        assertEquals("取消原因：技师档期已满", detail.binding.cancelReason.getText().toString());
    }

    @Test
    public void printSendsTheOrderToTheBoundPrinter() {
        // The printer is bound before login so the shop-info call stores its serial. Printing then
        // writes one prints row with the order id and that serial.
        backend.find("merchants", 1001, "").addProperty("printerSn", "PRN-2026");
        MainActivity main = loginAndList();
        waitUntil("the printer serial", () -> "PRN-2026".equals(UserUtils.getInstance().getPrintDevice()));
        click(card(tab(main, 0), 8014).findViewById(R.id.printOrder));
        waitForToast("打印指令发送成功");
        JsonObject print = backend.table("prints").get(0).getAsJsonObject();
        assertEquals(8014, print.get("orderId").getAsLong());
        assertEquals("PRN-2026", print.get("printerSn").getAsString());
    }

    @Test
    public void refusedActionsLeaveOrdersAsTheyAre() {
        MainActivity main = loginAndList();
        OrderListFragment all = tab(main, 0);
        // With no printer bound, print is refused on the device and nothing reaches prints.
        click(card(all, 8014).findViewById(R.id.printOrder));
        assertEquals("请先绑定打印设备", latestToast());
        assertEquals(0, backend.table("prints").size());

        // The backend changes 8014 behind the card. Accept is refused with STATUS_CHANGED and the
        // list reloads to show the new status.
        order(8014).addProperty("status", -3);
        click(card(all, 8014).findViewById(R.id.acceptOrder));
        waitForToast(STATUS_CHANGED);
        waitUntil("the refreshed list", () -> adapter(all).getItem(0).getStatus() == -3);

        // Clears toasts so the next STATUS_CHANGED wait cannot be met by the first one.
        ShadowToast.reset();
        // 8009 is finished on the server while still shown as in progress. Cancel is refused, the
        // tab reloads without it, and its status stays 3.
        order(8009).addProperty("status", 3);
        click(card(tab(main, 2), 8009).findViewById(R.id.cancelOrder));
        click(latestDialog().findViewById(R.id.confirm));
        pick(0);
        waitForToast(STATUS_CHANGED);
        waitForIds(tab(main, 2), 8008L, 8007L);
        assertEquals(3, order(8009).get("status").getAsInt());
    }

    private static void push(String messageType) {
        // Builds the broadcast the JPush receiver handles for an arrived notification, with
        // messageType inside its extra JSON. Idling afterwards lets the app's handling finish.
        Intent push = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE_TYPE, JPushMessageReceiver.TYPE_NOTIFICATION_ARRIVED)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"messageType\":\"" + messageType + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        idle();
    }

    @Test
    public void pushesReloadOrdersShopInfoAndTechnicians() {
        MainActivity main = loginAndList();
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer the app creates and gives any source a 1000 ms length, so the
        // new-order sound can be checked as playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(ringtone -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A copy of 8013 under the new id 8015 with a later createDate, so it comes first in both
        // the all and pending tabs.
        JsonObject added = order(8013).deepCopy();
        added.addProperty("id", 8015);
        added.addProperty("createDate", "2026-12-17 10:00:00");
        backend.table("orders").add(added);
        push("shop_new_order");
        waitUntil("the new order", () -> ids(tab(main, 0)).get(0) == 8015 && ids(tab(main, 1)).get(0) == 8015);
        assertTrue(players.get(0).isPlaying());

        backend.find("merchants", 1001, "").addProperty("printerSn", "PRN-2026");
        // shop_auth_success makes the app fetch shop info again and pick up the printer bound
        // meanwhile.
        push("shop_auth_success");
        waitUntil("the shop info", () -> "PRN-2026".equals(UserUtils.getInstance().getPrintDevice()));

        click(main.binding.bottomNavi.findViewById(R.id.tech));
        MainTechFragment techs = fragment(main, MainTechFragment.class);
        // The first count is awaited before it is read, so the +1 below compares against loaded
        // data.
        waitUntil("the technician counts", () -> techs.binding.ownCount.getText().length() > 0);
        int own = Integer.parseInt(techs.binding.ownCount.getText().toString());
        // A copy of technician 3001 under id 3100; the shop_work_join push must raise the own
        // count by one.
        JsonObject joined = backend.find("techs", 3001, "").deepCopy();
        joined.addProperty("id", 3100);
        backend.table("techs").add(joined);
        push("shop_work_join");
        waitUntil("the new count", () -> techs.binding.ownCount.getText().toString().equals(String.valueOf(own + 1)));
    }

    @Test
    public void announcementsListNewestFirstAndOpen() {
        MainActivity main = login();
        click(orders(main).binding.ivAnnounce);
        BusinessAnnounceListActivity list = follow(BusinessAnnounceListActivity.class);
        BaseQuickAdapter<?, ?> notices = (BaseQuickAdapter<?, ?>) list.binding.dataRv.getAdapter();
        // Three announcements, highest-placed first; opening the first shows its title, time and
        // content.
        waitUntil("the announcements", () -> notices.getData().size() == 3);
        assertTrue(visibleTexts(row(list.binding.dataRv, 0)).contains("平台服务规范更新"));
        click(row(list.binding.dataRv, 0));
        BusinessAnnounceDetailActivity detail = follow(BusinessAnnounceDetailActivity.class);
        assertEquals(asList("平台服务规范更新", "2026-12-15 10:00:00"), asList(detail.binding.tvTitle.getText().toString(),
                detail.binding.tvTime.getText().toString()));
        assertTrue(detail.binding.tvContent.getText().toString().startsWith("自2027年1月1日起"));
    }
}
