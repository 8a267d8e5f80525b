/*
 * UI tests for the circle screens: the feed and its tabs, a post's detail with its comments, a
 * comment's reply thread, likes, publishing and the user's own posts. Each test drives the real
 * activities under Robolectric against the fake backend set up by AppTestCase, then checks both
 * the views and the rows that landed in backend tables such as circles, circleComments and
 * circleLikes. The helpers chain: feed() logs in and opens the feed, list() finds a tab and waits
 * for its first page, openPost() opens a post from the recommended tab, and replies() builds on
 * both. Constant.isVerify is static state that one test switches on, so it is reset after every
 * test.
 */
package com.valmelia.housekeeping.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.ui.address.ChooseAddressActivity;
import com.valmelia.housekeeping.merchant.ui.circle.CircleActivity;
import com.valmelia.housekeeping.merchant.ui.circle.CircleChildFragment;
import com.valmelia.housekeeping.merchant.ui.circle.CircleCommentReplyActivity;
import com.valmelia.housekeeping.merchant.ui.circle.CircleDetailActivity;
import com.valmelia.housekeeping.merchant.ui.circle.CirclePublishActivity;
import com.valmelia.housekeeping.merchant.ui.circle.MyCircleActivity;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.ui.common.WelcomeActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class CircleTest extends AppTestCase {

    /**
     * Set by feed(); list() reads its fragment manager, so feed() must run before list() or
     * openPost().
     */
    private CircleActivity feed;
    /**
     * Set by openPost() and kept open, so a test on the reply screen can still check that the
     * detail's comment row updated.
     */
    private CircleDetailActivity detail;

    /**
     * isVerify is a static flag that the pushOnOff backend setting turns on. Without this reset,
     * every test that runs later in the same JVM would start in review mode and the camera option
     * would disappear from the picker.
     */
    @After
    public void reviewSwitchOff() {
        Constant.isVerify = false;
    }

    /** Logs in and opens the feed as its entry would; returns the recommended tab once shown. */
    private RecyclerView feed() {
        login();
        feed = start(CircleActivity.class);
        waitUntil("the feed's tabs", () -> feed.binding.viewPager.getAdapter() != null);
        return list(-2);
    }

    /** The tab's list once its first page arrived. */
    private RecyclerView list(int classifyId) {
        // Casts every fragment to CircleChildFragment, so this only works while the feed hosts
        // nothing else. findFirst().get() throws if no tab has this id; the ids used here are -2
        // (recommended), -1 and 2.
        CircleChildFragment tab = (CircleChildFragment) feed.getSupportFragmentManager().getFragments().stream()
                .filter(f -> ((CircleChildFragment) f).classifyId == classifyId).findFirst().get();
        RecyclerView list = tab.binding.circleRv;
        // Waits for at least one data row, so asking for a tab whose first page is empty ends in a
        // timeout rather than an empty list.
        waitUntil("the posts of tab " + classifyId, () -> size(list) > 0);
        return list;
    }

    /** The rows of a list, without its footers. */
    private static int size(RecyclerView list) {
        // getData() is the adapter's backing list, so header and load-more footer views, which
        // getItemCount() would include, are not counted.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < size(list); i++) {
            // Indexes data rows, not adapter positions, so this relies on the list having no
            // header before its first item.
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** Per row, the name a reply answers, or null where none is shown. */
    private static List<String> visibleName(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < size(list); i++) {
            View name = row(list, i).findViewById(R.id.replyName);
            // A name that is hidden (GONE or INVISIBLE) becomes null, so an entry for a reply to
            // the top comment reads null while a reply to a reply shows the name it answers.
            names.add(name.getVisibility() == View.VISIBLE ? ((TextView) name).getText().toString() : null);
        }
        return names;
    }

    private List<Integer> ids(String table) {
        // Keeps the table's own order, so after one post is deleted the list can be compared with
        // the expected remaining ids in order.
        return backend.table(table).asList().stream().map(e -> e.getAsJsonObject().get("id").getAsInt())
                .collect(Collectors.toList());
    }

    /** Starts the next screen with a copy of its extras, as the system hands them over. */
    private <T extends Activity> T followParcelled(Class<T> cls) {
        // Round-trips the started intent through a Parcel so extras are written and read back the
        // way the system hands them to a new activity. An extra that does not survive parcelling
        // then fails here rather than on a device.
        Parcel parcel = Parcel.obtain();
        nextStarted(cls).writeToParcel(parcel, 0);
        // Rewinds to the start after writing; without it createFromParcel would read from the end
        // of the data.
        parcel.setDataPosition(0);
        return start(cls, Intent.CREATOR.createFromParcel(parcel));
    }

    /** Opens the recommended tab's post in its detail; returns its comments once shown. */
    private RecyclerView openPost(int position) {
        // Reads the recommended tab through list(-2), so feed() must already have run.
        click(row(list(-2), position));
        detail = followParcelled(CircleDetailActivity.class);
        RecyclerView comments = detail.binding.circleCommentRv;
        // The first post in the recommended tab has two comments in the fixture, so more than one
        // row means the page has arrived.
        waitUntil("the comments", () -> size(comments) > 1);
        return comments;
    }

    private CircleCommentReplyActivity replies() {
        feed();
        // Row 1 of the first post's comments is the comment whose link reads "共2条回复>", which opens
        // its reply thread.
        click(row(openPost(0), 1).findViewById(R.id.lookReply));
        CircleCommentReplyActivity replies = followParcelled(CircleCommentReplyActivity.class);
        waitUntil("the replies", () -> size(replies.binding.circleCommentReplyRv) > 1);
        return replies;
    }

    /** Types into the open comment dialog and sends it. */
    private static void send(String text) {
        // Assumes the last dialog shown is the comment input that the preceding click opened.
        Dialog dialog = latestDialog();
        type(dialog.findViewById(R.id.message_input), text);
        click(dialog.findViewById(R.id.send_message));
    }

    private JsonObject lastOf(String table) {
        // The table is appended to, so its last element is the row the app wrote most recently. On
        // an empty table the index is -1 and get() throws.
        return backend.table(table).get(backend.table(table).size() - 1).getAsJsonObject();
    }

    /**
     * Type 1 is used for likes on posts (target 9001, 9002) and type 2 for likes on comments
     * (target 9501). Only likes by user 1001 count.
     */
    private boolean liked(int type, int id) {
        for (JsonElement e : backend.table("circleLikes")) {
            JsonObject like = e.getAsJsonObject();
            if (like.get("type").getAsInt() == type && like.get("targetId").getAsInt() == id
                    && like.get("userId").getAsInt() == 1001) {
                return true;
            }
        }
        return false;
    }

    /** From the app's start, which gives the map its privacy consent. */
    private CirclePublishActivity publisher() {
        // Agreement is stored before WelcomeActivity starts, so the start-up path sets up the map
        // consent that pickPlace() needs later.
        UserUtils.getInstance().setAgree(true);
        start(WelcomeActivity.class);
        feed();
        click(feed.binding.publishCircle);
        return follow(CirclePublishActivity.class);
    }

    private static void pickClassify(int position) {
        Dialog dialog = latestDialog();
        // The position indexes the dialog's category list. Position 1 shows "招聘求职" and is stored
        // as post type 2.
        click(row(dialog.findViewById(R.id.classifyRv), position));
        click(dialog.findViewById(R.id.confirm));
    }

    private void pickPlace(CirclePublishActivity publish) {
        // The location permissions are granted before the tap, so the picker starts straight away
        // instead of waiting on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        click(publish.binding.addressView);
        // The publish screen starts the map for a result. The same request intent starts the map
        // and then routes the chosen place back through returnResult().
        Intent request = shadowOf(publish).getNextStartedActivityForResult().intent;
        ChooseAddressActivity map = start(ChooseAddressActivity.class, request);
        // Waits for nearby places and picks the first one. In the fixture that place gives the
        // address "北京市 东城区".
        waitUntil("the places near here", () -> map.binding.nearlyPoiRv.getAdapter().getItemCount() > 0);
        click(row(map.binding.nearlyPoiRv, 0));
        returnResult(map, request, publish);
    }

    /** Taps the add cell and answers as the picker would: these files written to the cache, images compressed. */
    private void pick(CirclePublishActivity publish, String mimeType, String... names) throws Exception {
        // Position 0 is the add cell. After two images are picked the list counts 3: the two
        // images plus the add cell.
        click(row(publish.binding.remarkImageRv, 0));
        // Consumes the picker's start intent; the picker itself never runs, and the result is
        // handed over below.
        nextStarted(PictureSelectorActivity.class);
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType(mimeType);
            if (mimeType.startsWith("image")) {
                // A real 64x64 JPEG is written so the upload has a readable image. The compressed
                // path points to the same file, so nothing else has to be produced.
                ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", file);
                media.setCompressed(true);
                media.setCompressPath(file.getPath());
            } else {
                // Non-image media get 4096 zero bytes, which is enough for the upload to carry a
                // file of that name.
                Files.write(file.toPath(), new byte[4096]);
            }
            picked.add(media);
        }
        // Calls the static result listener the picker would use, then lets the main looper run so
        // the list updates before the caller checks it.
        PictureSelectionConfig.listener.onResult(picked);
        idle();
    }

    @Test
    public void browsingShowsEachTabsPostsWithTheirMedia() {
        RecyclerView recommended = feed();
        // Tab titles come in this order from the backend, with the recommended tab first.
        assertEquals(Arrays.asList("推荐", "同城", "经验分享", "招聘求职", "行业资讯"), visibleTexts(feed.binding.magicIndicator));
        // The feed's location fixes Constant.latitude. The same value later appears as the lat of
        // a published post.
        assertEquals(39.903179, Constant.latitude, 1e-6);
        assertEquals(Arrays.asList("陈女士", "张阿姨", "安心到家", "洁美家政", "吴先生"), column(recommended, R.id.displayName));
        View user = row(recommended, 0);
        assertEquals("北京市 东城区 1km", text(user, R.id.addressAndDistance));
        assertTrue(text(user, R.id.circleContent).startsWith("请的保洁阿姨做得很仔细"));
        assertEquals("2", text(user, R.id.likeNumber));
        assertEquals("4", text(user, R.id.commentNumber));
        View tech = row(recommended, 1);
        assertEquals("细心,准时", text(tech, R.id.skillTag));
        // A shop row shows its rating before the region and distance. Only the prefix is compared.
        assertTrue(text(row(recommended, 2), R.id.addressAndDistance).startsWith("评分 4.7分  上海市 黄浦区 10"));

        RecyclerView images = user.findViewById(R.id.circleImageRv);
        assertEquals(2, images.getAdapter().getItemCount());
        // Tapping the second image starts the preview with both image URLs and index 1.
        click(row(images, 1));
        Intent preview = nextStarted(ImagePreviewActivity.class);
        assertEquals(Arrays.asList(backend.url() + "/files/circle-9001-1.jpg", backend.url() + "/files/circle-9001-2.jpg"),
                preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_PHOTO_LIST));
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.EXTRA_PHOTO_INDEX, -1));

        ViewGroup player = tech.findViewById(R.id.playerContainer);
        assertEquals(View.VISIBLE, player.getVisibility());
        // Tapping the container adds a VideoView as its first child and hides the preview overlay.
        click(player);
        assertTrue(player.getChildAt(0) instanceof VideoView);
        assertEquals(View.GONE, tech.findViewById(R.id.prepare_view).getVisibility());

        // The other tabs filter the same posts: tab -1 shows two of them and tab 2 shows one.
        assertEquals(Arrays.asList("陈女士", "张阿姨"), column(list(-1), R.id.displayName));
        assertEquals(Arrays.asList("安心到家"), column(list(2), R.id.displayName));
    }

    @Test
    public void likingAPostAndAComment() {
        RecyclerView recommended = feed();
        // Post 9002 has no likes, so one tap raises its count to 1 and adds a type-1 like row.
        click(row(recommended, 1).findViewById(R.id.support));
        waitUntil("the like", () -> "1".equals(text(row(recommended, 1), R.id.likeNumber)));
        assertTrue(liked(1, 9002));

        RecyclerView comments = openPost(0);
        // Comment 9501 goes from 1 to 2 likes, recorded as a type-2 like.
        click(row(comments, 1).findViewById(R.id.support));
        waitUntil("the comment's like", () -> "2".equals(text(row(comments, 1), R.id.likeNumber)));
        assertTrue(liked(2, 9501));
    }

    @Test
    public void aPostsDetailTakesAComment() {
        feed();
        RecyclerView comments = openPost(0);
        assertEquals(Arrays.asList("看着真干净！", "阿姨是哪家店的？"), column(comments, R.id.content));
        assertEquals("共2条回复>", text(row(comments, 1), R.id.lookReply));
        // The first post is already liked by this user, which the detail shows as "已点赞".
        assertEquals("已点赞", detail.binding.likeText.getText().toString());

        click(detail.binding.comment);
        send("请问可以预约周末吗？");
        waitForToast("评论成功");
        assertEquals("请问可以预约周末吗？", text(row(comments, 0), R.id.content));
        assertEquals("评论(5)", detail.binding.commentNumber.getText().toString());
        JsonObject comment = lastOf("circleComments");
        assertEquals(9001, comment.get("circleId").getAsInt());
        // topId 0 marks a comment on the post itself rather than a reply.
        assertEquals(0, comment.get("topId").getAsInt());
        assertEquals("洁美家政", comment.get("userName").getAsString());
        assertEquals("5", text(row(list(-2), 0), R.id.commentNumber));
    }

    @Test
    public void aCommentsRepliesTakeAReply() {
        CircleCommentReplyActivity replies = replies();
        RecyclerView list = replies.binding.circleCommentReplyRv;
        assertEquals("阿姨是哪家店的？", replies.binding.content.getText().toString());
        assertEquals(Arrays.asList("洁美家政的张阿姨。", "谢谢，我也去约一下。"), column(list, R.id.content));
        assertEquals(Arrays.asList(null, "陈女士"), visibleName(list));

        click(replies.binding.content);
        // Tapping the top comment addresses the reply to its author, shown in the input hint.
        assertEquals("回复 刘先生", ((TextView) latestDialog().findViewById(R.id.message_input)).getHint().toString());
        send("我们店也可以上门。");
        waitForToast("评论成功");
        assertEquals("我们店也可以上门。", text(row(list, 2), R.id.content));
        // The still-open detail's comment row changes from 2 to 3 replies.
        assertEquals("共3条回复>", text(row(detail.binding.circleCommentRv, 1), R.id.lookReply));
        JsonObject reply = lastOf("circleComments");
        assertEquals(9501, reply.get("topId").getAsInt());
        assertEquals(9501, reply.get("parentId").getAsInt());
    }

    @Test
    public void publishingUploadsTheImagesAndAwaitsReview() throws Exception {
        CirclePublishActivity publish = publisher();
        type(publish.binding.content, "周末保洁预约开放啦");
        click(publish.binding.classifyView);
        pickClassify(1);
        assertEquals("招聘求职", publish.binding.choosedClassify.getText().toString());
        pickPlace(publish);
        assertEquals("北京市 东城区", publish.binding.address.getText().toString());
        pick(publish, "image/jpeg", "a.jpg", "b.jpg");
        assertTrue(PictureSelectionConfig.getInstance().isCamera);
        assertEquals(3, publish.binding.remarkImageRv.getAdapter().getItemCount());

        click(publish.binding.publish);
        waitForToast("发布成功");
        assertTrue(publish.isFinishing());
        JsonObject post = lastOf("circles");
        assertEquals("周末保洁预约开放啦", post.get("content").getAsString());
        // Category position 1 is stored as type 2. Status 0 is the state the post waits in until
        // reviewed.
        assertEquals(2, post.get("type").getAsInt());
        assertEquals("北京市 东城区", post.get("address").getAsString());
        assertEquals(39.903179, post.get("lat").getAsDouble(), 1e-6);
        assertEquals(0, post.get("status").getAsInt());
        assertEquals(1, post.get("sourceType").getAsInt());
        // resUrl joins the upload URLs with commas in pick order, so the second URL ends with
        // b.jpg.
        String[] urls = post.get("resUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[1].startsWith(backend.url() + "/files/") && urls[1].endsWith("b.jpg"));
    }

    @Test
    public void myPostsShowTheirReviewAndOneIsDeleted() {
        feed();
        click(feed.binding.bar.ivRight);
        MyCircleActivity mine = follow(MyCircleActivity.class);
        RecyclerView list = mine.binding.myCircleRv;
        // The fixture gives this user three posts: one awaiting review, one approved with edit and
        // delete controls, and one refused with a reason.
        waitUntil("my posts", () -> size(list) == 3);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.waitVerify).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.operateView).getVisibility());
        assertEquals("内容含有联系方式", text(row(list, 2), R.id.refuseReason));
        click(row(list, 0));
        waitForToast("圈子正在审核中");
        click(row(list, 2));
        waitForToast("圈子未通过");

        click(row(list, 1).findViewById(R.id.delete));
        click(latestDialog().findViewById(R.id.confirm));
        waitForToast("删除成功");
        waitUntil("the reload", () -> size(list) == 2);
        // Deleting post 9004 removes it from circles, leaving six of the seven rows, and also
        // removes comment 9505 from circleComments.
        assertEquals(Arrays.asList(9001, 9002, 9003, 9005, 9006, 9007), ids("circles"));
        assertFalse(ids("circleComments").contains(9505));
    }

    @Test
    public void anEmptyPostIsRefusedAndReviewModeHidesTheCamera() throws Exception {
        backend.db.addProperty("pushOnOff", "\"android\":1,\"ios\":0");
        CirclePublishActivity publish = publisher();
        assertTrue(Constant.isVerify);
        // Validation runs in order (content, then category, then place) and shows one toast per
        // missing field. None of these attempts reaches the backend, so circles still has 7 rows.
        click(publish.binding.publish);
        waitForToast("请输入圈子内容");
        type(publish.binding.content, "上门演示视频");
        click(publish.binding.publish);
        waitForToast("请选择圈子分类");
        click(publish.binding.classifyView);
        pickClassify(0);
        click(publish.binding.publish);
        waitForToast("请选择圈子地址");
        assertEquals(7, backend.table("circles").size());

        pickPlace(publish);
        pick(publish, "video/mp4", "demo.mp4");
        assertFalse(PictureSelectionConfig.getInstance().isCamera);
        click(publish.binding.publish);
        waitForToast("发布成功");
        JsonObject post = lastOf("circles");
        assertEquals(2, post.get("sourceType").getAsInt());
        assertTrue(post.get("resUrl").getAsString().endsWith("demo.mp4"));
    }

    @Test
    public void aLikeTogglesBack() {
        RecyclerView recommended = feed();
        // Post 9001 starts liked with a count of 2. The first tap removes the like row and shows
        // 1; the second restores both.
        click(row(recommended, 0).findViewById(R.id.support));
        waitUntil("the unlike", () -> "1".equals(text(row(recommended, 0), R.id.likeNumber)));
        assertFalse(liked(1, 9001));
        click(row(recommended, 0).findViewById(R.id.support));
        waitUntil("the like again", () -> "2".equals(text(row(recommended, 0), R.id.likeNumber)));
        assertTrue(liked(1, 9001));
    }

    @Test
    public void aReplyToAReplyKeepsItsParent() {
        CircleCommentReplyActivity replies = replies();
        RecyclerView list = replies.binding.circleCommentReplyRv;
        click(row(list, 0).findViewById(R.id.content));
        send("张阿姨周末也接单。");
        waitForToast("评论成功");
        JsonObject reply = lastOf("circleComments");
        assertEquals(9501, reply.get("topId").getAsInt());
        assertEquals(9502, reply.get("parentId").getAsInt());
        // The new reply answers reply 9502, so it shows that reply's author's name, the same name
        // shown on 9502.
        assertEquals(Arrays.asList(null, "陈女士", "陈女士"), visibleName(list));
    }
}
