package com.valmelia.housekeeping.merchant;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.lzy.okgo.OkGo;
import com.valmelia.housekeeping.merchant.event.EventName;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.utils.EMChatUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class App extends Application {

    private static App app;

    /**
     * The third-party SDKs are started once per process.
     */
    private boolean isThirtyPluginsInit;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // The HTTP client is not a privacy-gated SDK, and the welcome screen requests before the
        // user has agreed, so it is set up at once.
        initOkGo();
        startSystemTimer();
        // Consent given on an earlier start: the SDKs start now. On a first start the welcome
        // screen calls initThirtyPlugins once the user agrees.
        if (UserUtils.getInstance().isAgree()) {
            initThirtyPlugins();
        }
    }

    /**
     * 初始化第三方插件（环信、极光推送、高德地图），only after the user agreed to the privacy
     * policy; later calls do nothing.
     */
    public void initThirtyPlugins() {
        if (isThirtyPluginsInit) {
            return;
        }
        isThirtyPluginsInit = true;
        initEMChat();
        initJPush();
        initAMap();
    }

    /**
     * 系统计时器：once a second on the main thread, the order countdowns (order list, order
     * detail) tick.
     */
    private void startSystemTimer() {
        Handler timer = new Handler(Looper.getMainLooper());
        timer.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(EventName.EVENT_NAME_SYSTEM_TIMER_DOWN);
                timer.postDelayed(this, 1000);
            }
        }, 1000);
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // -Dapi.host=http://127.0.0.1:8089 sends every request to that server, same path and query.
        String apiHost = System.getProperty("api.host");
        if (!TextUtils.isEmpty(apiHost)) {
            HttpUrl host = HttpUrl.parse(apiHost);
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build())
                    .build()));
        }
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }

    /**
     * 环信：a connection lost because the account logged in elsewhere or was removed sends the user
     * to the main screen, which shows the login-expired dialog; each received message plays the
     * tone and refreshes the conversation list.
     */
    private void initEMChat() {
        EMClient.getInstance().init(this, new EMOptions());
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                // nothing to do: screens check EMClient.isConnected() when they need the chat
            }

            @Override
            public void onDisconnected(int error) {
                if (error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.USER_REMOVED) {
                    Intent intent = new Intent(App.this, MainActivity.class);
                    intent.putExtra(MainActivity.EXTRA_EMCHAT_ERROR, true);
                    // A running main screen gets it in onNewIntent (the screens above it close).
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });
        // Only new messages matter here; the open chat screen handles the rest itself.
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                EMChatUtils.vibrateAndPlayTone(App.this);
                EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_CONVERSATION);
            }
        });
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    /**
     * 高德隐私合规：the privacy prompt included AMap's terms, was shown and was agreed to.
     */
    private void initAMap() {
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }
}
