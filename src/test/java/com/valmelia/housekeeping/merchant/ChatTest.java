/*
 * Drives the app's chat features through Robolectric: the messages tab, the chat screen, sending
 * text, emoji, images, video and voice, paging older history, resending, previews, reporting a
 * user and unread counts. Each test logs in through the shared helpers and then reaches a chat in
 * one of two ways: from the technicians tab (chatWithTech) or from a conversation row after a
 * message arrives (messagesTab). deliver injects incoming messages into the chat SDK's client as
 * if they came from the service. Outgoing messages are checked through sentLast, which reads the
 * conversation's last message and its attributes. The main field is set by each login path and
 * read by fragment(), so a login must come first.
 */
package com.valmelia.housekeeping.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.valmelia.housekeeping.merchant.ui.business.BusinessAnnounceListActivity;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.message.ChatActivity;
import com.valmelia.housekeeping.merchant.ui.message.ChatVideoPlayerActivity;
import com.valmelia.housekeeping.merchant.ui.message.MainMessageFragment;
import com.valmelia.housekeeping.merchant.ui.settings.SettingAboutUsActivity;
import com.valmelia.housekeeping.merchant.ui.tech.TechListFragment;
import com.valmelia.housekeeping.merchant.widget.chat.EaseChatRowVoicePlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class ChatTest extends AppTestCase {

    /**
     * The peer's chat user name. It is the sender set on delivered messages and the key
     * conversation() looks up.
     */
    private static final String TECH = "work3001";

    /**
     * Replaced on each login helper call, so fragment() always searches the newest main screen.
     */
    private MainActivity main;

    /**
     * Logs in again on each call. The second call in the history test opens a fresh main screen
     * and replaces main.
     */
    private MainMessageFragment messagesTab() {
        main = login();
        click(main.findViewById(R.id.message));
        return fragment(MainMessageFragment.class);
    }

    /**
     * Looks only at the top-level fragments and their direct children, returning the first
     * instance of the class. Deeper nesting is not searched, and no match fails the test.
     */
    private <T extends Fragment> T fragment(Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(child)) {
                    return cls.cast(child);
                }
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The technician 张阿姨's chat, from the technicians tab's row menu. */
    private ChatActivity chatWithTech() {
        // Row 0 of the technicians list must be the seeded technician, which the text check
        // confirms. Its menu dialog's chat entry then starts the chat, which follow() opens with a
        // parcelled copy of the extras.
        main = login();
        click(main.findViewById(R.id.tech));
        RecyclerView techs = fragment(TechListFragment.class).binding.techRv;
        View row = row(techs, 0);
        assertTrue(visibleTexts(row).contains("张阿姨"));
        click(row.findViewById(R.id.iv_more));
        click(latestDialog().findViewById(R.id.tv_im));
        return follow(ChatActivity.class);
    }

    /**
     * Scrolls to count minus one, so the list must already hold at least one message.
     */
    private static View lastRow(ChatActivity chat) {
        RecyclerView list = chat.binding.chatMessageRecyclerView;
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    private static EMConversation conversation() {
        return EMClient.getInstance().chatManager().getConversation(TECH);
    }

    /** The technician's message, delivered as the chat service would. */
    private static void deliver(EMMessage.Type type, EMMessageBody body) {
        // The sender-side attributes use "_from" keys. The app reads the peer's nickname, user id
        // and type from them: here "3001" and "2", which later show up as the chat's long and int
        // extras. idle() runs the listeners' main-looper posts so the screens update before the
        // caller checks them.
        EMMessage message = EMMessage.createReceiveMessage(type);
        message.setFrom(TECH);
        message.addBody(body);
        message.setAttribute("chat_attribute_nickname_from", "张阿姨");
        message.setAttribute("chat_attribute_user_id_from", "3001");
        message.setAttribute("chat_attribute_type_from", "2");
        EMClient.getInstance().chatManager().deliverIncomingMessage(message);
        idle();
    }

    private static void deliverText(String text) {
        deliver(EMMessage.Type.TXT, new EMTextMessageBody(text));
    }

    /**
     * A blank 400 by 300 PNG. The album test checks width 400 and the photo test checks height 300
     * against it. The stream is closed here, so callers pass ownership.
     */
    private static void writeImage(OutputStream out) throws IOException {
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", out);
        out.close();
    }

    /**
     * Always the same file name in the cache folder, so a second call overwrites the first
     * picture.
     */
    private static File image() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        writeImage(Files.newOutputStream(file.toPath()));
        return file;
    }

    /** A video file, with the frame and size the device's decoder reads from it. */
    private static File video() throws IOException {
        // The bytes only make the file exist and be non-empty. What the app reads comes from the
        // metadata registered for this path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video.mp4");
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Registers a size of 64 by 48 and a duration of 4000 ms, plus a frame at 2 000 000 µs,
        // which is 2 s, half of that duration.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 2_000_000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        return file;
    }

    /** The chat menu's entry: the app asks another app for a result, returned here. */
    private static Intent pick(ChatActivity chat, int entry, Intent result) {
        // Opens the more panel and clicks menu row entry. It then answers the activity the app
        // started for a result with RESULT_OK and the given data. The tests use entry 0 for the
        // album image, 1 for the camera, 2 for the album video and 3 for the recorded video.
        click(chat.binding.moreExpand);
        click(row(chat.binding.chatMenuRecyclerView, entry));
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, result);
        idle();
        return asked;
    }

    /** Sends the video another app hands back for the chat menu's entry; returns what it was asked. */
    private Intent sendVideo(int entry) throws IOException {
        // Beyond the body's path, a thumbnail file must have been written and the last row's
        // sending indicator hidden, which shows the send finished.
        ChatActivity chat = chatWithTech();
        File video = video();
        Intent asked = pick(chat, entry, new Intent().setData(Uri.fromFile(video)));
        EMVideoMessageBody body = (EMVideoMessageBody) sentLast(EMMessage.Type.VIDEO).getBody();
        assertEquals(video.getPath(), body.getLocalUri().getPath());
        assertTrue(new File(body.getThumbnailUrl()).isFile());
        assertEquals(View.GONE, lastRow(chat).findViewById(R.id.sending_status).getVisibility());
        return asked;
    }

    /**
     * Outgoing messages must carry both sides. The "_to" keys name the peer (3001, type 2) and the
     * "_from" keys name the logged-in shop (id 1001, type 3, the seeded shop's name). The status
     * must be SUCCESS, not just queued.
     */
    private static EMMessage sentLast(EMMessage.Type type) {
        EMMessage last = conversation().getLastMessage();
        assertEquals(type, last.getType());
        assertEquals(EMMessage.Status.SUCCESS, last.status());
        assertEquals("张阿姨", last.getStringAttribute("chat_attribute_nickname_to", null));
        assertEquals("3001", last.getStringAttribute("chat_attribute_user_id_to", null));
        assertEquals("2", last.getStringAttribute("chat_attribute_type_to", null));
        assertEquals("1001", last.getStringAttribute("chat_attribute_user_id_from", null));
        assertEquals("3", last.getStringAttribute("chat_attribute_type_from", null));
        assertEquals("洁美家政", last.getStringAttribute("chat_attribute_nickname_from", null));
        return last;
    }

    /**
     * Scrolling to the top and waiting for row 0 puts the list where it cannot scroll further up,
     * so the refresh layout takes the drag. The gesture goes down at y 100 and moves in 50-pixel
     * steps to 1500, far past the pull needed to trigger a refresh.
     */
    private static void pullDown(ChatActivity chat) {
        chat.binding.chatMessageRecyclerView.scrollToPosition(0);
        row(chat.binding.chatMessageRecyclerView, 0);
        View list = chat.binding.refreshLayout;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        for (int y = 150; y <= 1500; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 1500, 0));
        assertTrue(chat.binding.refreshLayout.isRefreshing());
        // the spinner's animation, which tells the listener at its end, runs only on a drawn screen
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(chat.binding.refreshLayout, "mListener").onRefresh();
    }

    /**
     * isShown also needs every parent to be visible. The text must match exactly, so "2" is not
     * met while the badge still reads "1".
     */
    private static void unread(MainMessageFragment tab, String count) {
        waitUntil(count + " unread", () -> tab.binding.unreadView.isShown()
                && count.equals(tab.binding.unreadCount.getText().toString()));
    }

    /**
     * Returns the count so a caller can assert on it inline, as the resend test does.
     */
    private static int shown(ChatActivity chat, int count) {
        RecyclerView.Adapter<?> adapter = chat.binding.chatMessageRecyclerView.getAdapter();
        waitUntil(count + " messages shown", () -> adapter.getItemCount() == count);
        return count;
    }

    @Test
    public void conversationsListPeersAndOpenTheirChat() throws IOException {
        // Before any message the tab's unread badge is hidden. Two messages from the same peer
        // give one conversation row and a count of 2. The row's latest text changes to the image
        // label after the second message.
        MainMessageFragment tab = messagesTab();
        RecyclerView list = tab.binding.conversationRv;
        assertEquals(View.GONE, tab.binding.unreadView.getVisibility());

        deliverText("您好");
        assertTrue(visibleTexts(row(list, 0)).containsAll(Arrays.asList("张阿姨", "您好")));
        unread(tab, "1");
        deliver(EMMessage.Type.IMAGE, new EMImageMessageBody(Uri.fromFile(image())));
        waitUntil("the image row", () -> visibleTexts(row(list, 0)).contains("[图片]"));
        unread(tab, "2");
        assertEquals(1, list.getAdapter().getItemCount());

        click(row(list, 0));
        ChatActivity chat = follow(ChatActivity.class);
        assertEquals("张阿姨", chat.binding.bar.tvActivityTitle.getText().toString());
        assertEquals(3001, chat.getIntent().getLongExtra(ChatActivity.EXTRA_USER_ID, 0));
        assertEquals(2, chat.getIntent().getIntExtra(ChatActivity.EXTRA_TYPE, 0));
        shown(chat, 2);

        // The tab's announcement and service entries each start their own screen. nextStarted
        // fails if none is asked for within the wait.
        click(tab.binding.tvAnnounce);
        nextStarted(BusinessAnnounceListActivity.class);
        click(tab.binding.tvServer);
        nextStarted(SettingAboutUsActivity.class);
    }

    @Test
    public void sendsTextWithEmojiAndShowsTheReply() {
        // The first entry of the emoji array is appended after the typed text. The input is
        // emptied after sending. A reply arriving while the chat is open leaves no unread count.
        ChatActivity chat = chatWithTech();
        type(chat.binding.chatInput, "您好");
        click(chat.binding.chatEmoji);
        String emoji = chat.getResources().getStringArray(R.array.emoji)[0];
        click(row(chat.binding.emojiRecyclerView, 0));
        click(chat.binding.send);

        EMMessage sent = sentLast(EMMessage.Type.TXT);
        assertEquals("您好" + emoji, ((EMTextMessageBody) sent.getBody()).getMessage());
        assertTrue(visibleTexts(lastRow(chat)).contains("您好" + emoji));
        assertEquals("", chat.binding.chatInput.getText().toString());

        deliverText("好的");
        assertTrue(visibleTexts(lastRow(chat)).contains("好的"));
        assertEquals(0, conversation().getUnreadMsgCount());
    }

    @Test
    public void sendsAlbumImage() throws IOException {
        ChatActivity chat = chatWithTech();
        File picked = image();
        // Only the picked file's URI is returned, and the body must point at that same path.
        pick(chat, 0, new Intent().setData(Uri.fromFile(picked)));

        EMImageMessageBody body = (EMImageMessageBody) sentLast(EMMessage.Type.IMAGE).getBody();
        assertEquals(picked.getPath(), body.getLocalUri().getPath());
        assertEquals(400, body.getWidth());
        assertEquals(View.GONE, lastRow(chat).findViewById(R.id.sending_status).getVisibility());
    }

    @Test
    public void sendsPhoto() throws IOException {
        ChatActivity chat = chatWithTech();
        click(chat.binding.moreExpand);
        click(row(chat.binding.chatMenuRecyclerView, 1));
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names where the photo must go. The test writes there itself and
        // returns null data, as a camera writing to EXTRA_OUTPUT does.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes through the provider's descriptor (its stream's close needs JDK internals)
        writeImage(new FileOutputStream(chat.getContentResolver().openFileDescriptor(output, "w").getFileDescriptor()));
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        idle();

        EMImageMessageBody body = (EMImageMessageBody) sentLast(EMMessage.Type.IMAGE).getBody();
        assertTrue(new File(body.getLocalUri().getPath()).isFile());
        assertEquals(300, body.getHeight());
    }

    @Test
    public void sendsAlbumVideo() throws IOException {
        assertEquals("video/*", sendVideo(2).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
    }

    @Test
    public void sendsRecordedVideo() throws IOException {
        // A capture request limited to 10, which MediaStore reads as seconds.
        Intent camera = sendVideo(3);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        assertEquals(10, camera.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
    }

    @Test
    public void recordsSendsAndPlaysVoice() throws IOException {
        ChatActivity chat = chatWithTech();
        // The voice button swaps the input for the hold-to-talk view; pressing it starts the
        // recorder.
        click(chat.binding.voiceSend);
        View talk = chat.binding.voiceView;
        assertEquals(View.VISIBLE, talk.getVisibility());
        long t = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        MediaRecorder recorder = ReflectionHelpers.getField(chat.binding.voiceRecorder, "mRecorder");
        // The recorder's shadow writes nothing, so the test puts bytes at its output path for the
        // app to send.
        File voice = new File(shadowOf(recorder).getOutputPath());
        Files.write(voice.toPath(), "#!AMR\n".getBytes());
        // 3000 ms held becomes the 3'' shown on the row.
        advance(3000);
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();

        EMMessage sent = sentLast(EMMessage.Type.VOICE);
        View row = lastRow(chat);
        assertTrue(visibleTexts(row).contains("3''"));

        // The player's shadow can play only a source registered with a duration: 3000 ms here.
        // After advancing 3500 ms, playback has ended and the player reports not playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chat, Uri.fromFile(voice)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(row.findViewById(R.id.message_content));
        EaseChatRowVoicePlayer player = EaseChatRowVoicePlayer.getInstance(chat);
        assertTrue(player.isPlaying());
        assertEquals(sent.getMsgId(), player.getCurrentPlayingId());
        advance(3500);
        assertFalse(player.isPlaying());
    }

    @Test
    public void pullingDownShowsOlderHistoryTenAtATime() {
        // The first login opens the tab so the 25 messages arrive into the conversation. Opening
        // the chat then shows 11, one pull adds 10 to reach 21, and the second adds the remaining
        // 4 to reach 25. Row 0 then holds the oldest message.
        messagesTab();
        for (int i = 1; i <= 25; i++) {
            deliverText("第" + i + "条");
        }
        MainMessageFragment tab = messagesTab();
        click(row(tab.binding.conversationRv, 0));
        ChatActivity chat = follow(ChatActivity.class);
        shown(chat, 11);
        pullDown(chat);
        shown(chat, 21);
        pullDown(chat);
        shown(chat, 25);
        assertTrue(visibleTexts(row(chat.binding.chatMessageRecyclerView, 0)).contains("第1条"));
    }

    @Test
    public void resendsFailedMessage() {
        // Logging out of the chat client makes the send fail and show the retry icon. Logging in
        // again reconnects, and clicking the icon resends the same message. The conversation and
        // the list therefore both still hold exactly one message.
        ChatActivity chat = chatWithTech();
        EMClient.getInstance().logout(false);
        type(chat.binding.chatInput, "在吗");
        click(chat.binding.send);
        View failed = lastRow(chat).findViewById(R.id.send_fail);
        assertEquals(View.VISIBLE, failed.getVisibility());

        login();
        click(failed);
        assertEquals("在吗", ((EMTextMessageBody) sentLast(EMMessage.Type.TXT).getBody()).getMessage());
        assertEquals(1, conversation().getAllMessages().size());
        assertEquals(1, shown(chat, 1));
        assertEquals(View.GONE, lastRow(chat).findViewById(R.id.send_fail).getVisibility());
    }

    @Test
    public void previewsReceivedImage() throws IOException {
        // The preview is asked for with a one-item list holding the received file's local path.
        // Starting it with that intent checks that the preview screen accepts it.
        MainMessageFragment tab = messagesTab();
        File picture = image();
        deliver(EMMessage.Type.IMAGE, new EMImageMessageBody(Uri.fromFile(picture)));
        click(row(tab.binding.conversationRv, 0));
        ChatActivity chat = follow(ChatActivity.class);

        click(lastRow(chat).findViewById(R.id.message_content));
        Intent preview = nextStarted(ImagePreviewActivity.class);
        assertEquals(Arrays.asList(picture.getPath()),
                preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_PHOTO_LIST));
        start(ImagePreviewActivity.class, preview);
    }

    @Test
    public void playsReceivedVideo() throws IOException {
        MainMessageFragment tab = messagesTab();
        File video = video();
        // The body has a local URI, an empty thumbnail path and a length of 5.
        deliver(EMMessage.Type.VIDEO, new EMVideoMessageBody(Uri.fromFile(video), "", 5));
        click(row(tab.binding.conversationRv, 0));
        ChatActivity chat = follow(ChatActivity.class);

        click(lastRow(chat).findViewById(R.id.message_content));
        // The player gets the local path, stays open, and hides its progress bar.
        ChatVideoPlayerActivity player = follow(ChatVideoPlayerActivity.class);
        assertEquals(video.getPath(), player.getIntent().getStringExtra("extra_video_path"));
        assertFalse(player.isFinishing());
        assertEquals(View.GONE, player.binding.progressBar.getVisibility());
    }

    @Test
    public void reportsTheUserAfterConfirming() {
        ChatActivity chat = chatWithTech();
        // The title bar's right icon opens a confirmation. Confirming sends the report, and the
        // server's first userWarns record must name the peer (3001) and the shop (1001).
        click(chat.binding.bar.ivRight);
        Dialog confirm = latestDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("确定举报该用户吗？平台将在核实后处理。"));
        click(confirm.findViewById(R.id.confirm));
        waitForToast("举报成功");
        JsonObject report = backend.table("userWarns").get(0).getAsJsonObject();
        assertEquals(3001, report.get("userId").getAsLong());
        assertEquals(1001, report.get("shopId").getAsInt());
    }

    @Test
    public void chatNeedsItsExtrasAndTheChatConnection() {
        // With the user id missing, the chat finishes at once with a toast.
        Intent noId = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_USERNAME, TECH).putExtra(ChatActivity.EXTRA_NICKNAME, "张阿姨")
                .putExtra(ChatActivity.EXTRA_TYPE, 2);
        assertTrue(start(ChatActivity.class, noId).isFinishing());
        assertEquals("未传递参数", latestToast());

        // No login has run in this test, and the base class logs out after each test, so the chat
        // client is disconnected. putExtra changes noId in place, so the second start has all four
        // extras and fails on the connection instead.
        assertFalse(EMClient.getInstance().isConnected());
        assertTrue(start(ChatActivity.class, noId.putExtra(ChatActivity.EXTRA_USER_ID, 3001L)).isFinishing());
        assertEquals("聊天室登录失败，请重新启动应用", latestToast());
    }

    @Test
    public void blankTextCannotBeSent() {
        // Whitespace-only input keeps send hidden and the more button shown. Surrounding spaces
        // are trimmed, so " 好 " is sent as "好".
        ChatActivity chat = chatWithTech();
        type(chat.binding.chatInput, "   ");
        assertEquals(View.GONE, chat.binding.send.getVisibility());
        assertEquals(View.VISIBLE, chat.binding.moreExpand.getVisibility());
        type(chat.binding.chatInput, " 好 ");
        assertEquals(View.VISIBLE, chat.binding.send.getVisibility());
        click(chat.binding.send);
        assertEquals("好", ((EMTextMessageBody) sentLast(EMMessage.Type.TXT).getBody()).getMessage());
    }

    @Test
    public void openingTheChatClearsItsUnreadCount() {
        // Two unread messages show the tab badge at 2 and the row's dot. Opening the chat zeroes
        // the conversation's unread count, after which the badge hides and the re-fetched row's
        // dot is no longer shown.
        MainMessageFragment tab = messagesTab();
        deliverText("一");
        deliverText("二");
        View row = row(tab.binding.conversationRv, 0);
        unread(tab, "2");
        assertEquals(View.VISIBLE, row.findViewById(R.id.unread_point).getVisibility());

        click(row);
        follow(ChatActivity.class);
        assertEquals(0, conversation().getUnreadMsgCount());
        waitUntil("no unread", () -> tab.binding.unreadView.getVisibility() == View.GONE);
        assertFalse(row(tab.binding.conversationRv, 0).findViewById(R.id.unread_point).isShown());
    }
}
