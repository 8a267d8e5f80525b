package com.valmelia.housekeeping.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.user.UserLoginActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit.Retrofit;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app's own classes in Robolectric against the stand-in server: one server per test JVM,
 * reset to its seed before each test, with api.host pointing the app at it.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {

    /** The seeded shop that creates its own services (merchant type 2). */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    protected Backend backend;

    private final List<Activity> started = new ArrayList<>();

    /** Before Robolectric makes the test's App, which builds its HTTP client with api.host. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    @Before
    public void resetServer() throws Exception {
        backend = TestServer.get();
        backend.reset();
    }

    /**
     * Statics the app's libraries keep across the tests of one JVM, set back as a new process has
     * them: a new default EventBus (the screens of earlier tests are finished, not destroyed, so they
     * stay registered on the old one, with its sticky events), and FileProvider's folders.
     */
    @Before
    public void newProcessStatics() throws Exception {
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        // FileProvider keeps the folders of the first test's app; each test's app has its own
        Field fileProviderRoots = FileProvider.class.getDeclaredField("sCache");
        fileProviderRoots.setAccessible(true);
        ((Map<?, ?>) fileProviderRoots.get(null)).clear();
    }

    @After
    public void finishActivities() {
        // the answers still on their way land in this test, not in the next one
        settle();
        for (Activity activity : started) {
            if (!activity.isDestroyed()) {
                activity.finish();
            }
        }
        idle();
        EMClient.getInstance().logout(false);
    }

    /** Hands the result the finished screen set to the screen that asked for it. */
    protected static void returnResult(Activity from, Intent request, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Runs what the main looper has due now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets this much time pass on the main looper (timers, delayed posts). */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (latest toast: " + latestToast() + ")");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the app's calls are answered and the answers are in. */
    protected void settle() {
        waitUntil("the app's calls to be answered", () -> callsInFlight() == 0 && backend.quiet(100));
    }

    /** The calls the app's HTTP clients (OkGo's, and NetworkRequestUtil's Retrofits) are making. */
    @SuppressWarnings("unchecked")
    private static int callsInFlight() {
        okhttp3.Dispatcher okGo = OkGo.getInstance().getOkHttpClient().dispatcher();
        int calls = okGo.runningCallsCount() + okGo.queuedCallsCount();
        try {
            Field field = NetworkRequestUtil.class.getDeclaredField("retrofits");
            field.setAccessible(true);
            Map<String, Retrofit> retrofits = (Map<String, Retrofit>) field.get(null);
            synchronized (retrofits) {
                for (Retrofit retrofit : retrofits.values()) {
                    com.squareup.okhttp.Dispatcher dispatcher = retrofit.client().getDispatcher();
                    calls += dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return calls;
    }

    /** Starts the activity as the system would for this intent, through onResume. */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        started.add(activity);
        idle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next activity the app asked to start, which must be of this class, started. */
    protected <T extends Activity> T follow(Class<T> cls) {
        // the started screen gets a copy of the extras, as the system hands it
        Parcel parcel = Parcel.obtain();
        nextStarted(cls).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return start(cls, intent);
    }

    /** Waits until the app asks to start an activity of this class, and returns its intent. */
    protected Intent nextStarted(Class<? extends Activity> cls) {
        Intent[] next = new Intent[1];
        waitUntil(cls.getSimpleName() + " to be started", () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (intent != null && (intent.getComponent() == null
                    || !intent.getComponent().getClassName().equals(cls.getName()))) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            next[0] = intent;
            return intent != null;
        });
        return next[0];
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(String text) {
        waitUntil("the toast \"" + text + "\"", () -> text.equals(latestToast()));
    }

    protected static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Logs the seeded shop in through the login screen, as a user would, and opens the main screen. */
    protected MainActivity login() {
        return login(PHONE, PASSWORD);
    }

    protected MainActivity login(String phone, String password) {
        UserUtils.getInstance().setAgree(true);
        // consent given: the SDKs start, as the welcome screen (or the next App start) does
        App.getApp().initThirtyPlugins();
        UserLoginActivity activity = start(UserLoginActivity.class);
        type(activity.binding.etMobile, phone);
        type(activity.binding.etPwd, password);
        click(activity.binding.ivProtocolCheck);
        click(activity.binding.tvLogin);
        MainActivity main = follow(MainActivity.class);
        assertEquals(phone, UserUtils.getInstance().getPhone());
        // the main screen's first loads are in, so none lands after a reload a test starts
        settle();
        return main;
    }

    /** The list's laid-out row at this position, once it is there. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog shown last (null when none). */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a user sees in this view tree: visible text views, with the hints of empty fields. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
