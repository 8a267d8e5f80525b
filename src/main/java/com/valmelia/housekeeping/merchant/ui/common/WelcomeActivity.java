/*
 * Runs the launch screen. After the presenter's verify-status call succeeds, it shows the user and
 * privacy agreement dialog unless consent is already stored. After consent, judgeUser enables map
 * privacy flags and third-party plugins, logs into chat when a logged-in user is disconnected, and
 * then starts a two-second timer that routes to the main or login screen. The timer must exist
 * before any path can start it, and onDestroy cancels it. Closing the dialog without agreeing
 * finishes the activity.
 */
package com.valmelia.housekeeping.merchant.ui.common;

import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.amap.api.services.core.ServiceSettings;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valmelia.housekeeping.merchant.App;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.databinding.WelcomeActivityBinding;
import com.valmelia.housekeeping.merchant.ui.common.iview.IWelcomeView;
import com.valmelia.housekeeping.merchant.ui.common.presenter.WelcomePresenter;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.user.UserLoginActivity;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.SpanableHelper;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;

public class WelcomeActivity extends BaseActivity<WelcomeActivityBinding, WelcomePresenter> implements IWelcomeView {

    /**
     * Created in initData and cleared in onDestroy, which is why the chat callbacks check it for
     * null before starting it.
     */
    private Timer mTimer;
    private ApplicationDialog mPrivateAgreementDialog;

    @Override
    protected WelcomePresenter getPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // 2000 ms total with 1000 ms ticks; onTick does nothing, so this is simply a two-second
        // delay before goMain.
        mTimer = new Timer(2000, 1000);
        // The flow continues from onGetVerifyStatusSuccess.
        mPresenter.selectVerifyStatus();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onGetVerifyStatusSuccess() {
        isShowPrivateAgreement();
    }

    /**
     * 判断是否需要弹出隐私协议
     */
    private void isShowPrivateAgreement() {
        // Consent is kept in UserUtils, so the dialog appears only until the user has agreed once.
        if (!UserUtils.getInstance().isAgree()) {
            buildPrivateAgreementDialog();
        } else {
            judgeUser();
        }
    }

    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            goMain();
        }
    }

    /**
     * 显示 用户和隐私协议 弹框
     */
    private void buildPrivateAgreementDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.welcome_user_and_private_agreement_dialog_view, null);
        TextView contentView = view.findViewById(R.id.content);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("亲爱的用户，感谢您信任并使用示例家政！我们依据相关法律制定了《用户协议》和《隐私协议》，请您在点击同意之前仔细阅读并充分理解相关条款，其中的重点条款已为您标注，方便您了解自己的权利。\n" +
                "我们将通过隐私协议向您说明：\n" +
                "1.为了您可以更好地享受周边的服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的联系电话、位置信息、地址等）。\n" +
                "2.您可以对上述信息进行访问、更正、删除以及注销账户，我们也将提供专门的个人信息保护联系方式。\n" +
                "3.未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。");
        // Both bracketed titles become primary-colored links, each opening its agreement page in
        // WebViewActivity.
        SpanableHelper.setKeyWordClickable(stringBuilder, "《用户协议》", ContextCompat.getColor(this, R.color.colorPrimary), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.show(mActivity, "用户协议", "https://shop.company.example/content.html?type=1");
            }
        });
        SpanableHelper.setKeyWordClickable(stringBuilder, "《隐私协议》", ContextCompat.getColor(this, R.color.colorPrimary), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.show(mActivity, "隐私协议", "https://shop.company.example/sjys.html");
            }
        });
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(stringBuilder);
        // Closing without agreeing dismisses the dialog and leaves the screen.
        view.findViewById(R.id.close).setOnClickListener(v -> {
            if (mPrivateAgreementDialog != null && mPrivateAgreementDialog.isShowing()) {
                mPrivateAgreementDialog.dismiss();
            }
            finish();
        });
        view.findViewById(R.id.agree).setOnClickListener(v -> {
            if (mPrivateAgreementDialog != null && mPrivateAgreementDialog.isShowing()) {
                mPrivateAgreementDialog.dismiss();
            }
            // Consent is saved before judgeUser so later launches skip the dialog.
            UserUtils.getInstance().setAgree(true);
            judgeUser();
        });
        // 300 dp wide, height wrapping content, and not cancelable, so the user has to choose
        // close or agree.
        mPrivateAgreementDialog = new ApplicationDialog
                .Builder(this, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * 判断用户
     */
    private void judgeUser() {
        // Map privacy flags and plugin start-up are reached only after consent has been given.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        App.getApp().initThirtyPlugins();
        if (UserUtils.getInstance().isLogin()) {
            // A logged-in user without a live chat connection logs into chat first, and the timer
            // is then started from the login callbacks instead.
            if (EMClient.getInstance().isConnected()) {
                mTimer.start();
            } else {
                emchatLogin();
            }
        } else {
            mTimer.start();
        }
    }

    /**
     * 登录环信
     */
    private void emchatLogin() {
        // Ends any previous chat session before logging in with the chat name and password stored
        // in UserUtils.
        EMClient.getInstance().logout(false);
        EMClient.getInstance().login(UserUtils.getInstance().getEChatName(), UserUtils.getInstance().getEChatPass(), new EMCallBack() {

            @Override
            public void onSuccess() {
                // The work is posted to the UI thread before starting the timer, and mTimer may
                // already be null if the activity was destroyed meanwhile.
                runOnUiThread(() -> {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    if (mTimer != null) {
                        mTimer.start();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> {
                    // Code 200 loads groups and conversations as on success; any other error logs
                    // the user out locally, so goMain then opens the login screen.
                    if (code == 200) {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }else {
                        UserUtils.getInstance().logout();
                    }
                    if (mTimer != null) {
                        mTimer.start();
                    }
                });
            }
        });
    }

    /**
     * 进入主页或登录页
     */
    private void goMain() {
        // Login state is read again at this point, so a logout during chat login sends the user to
        // the login screen.
        if (UserUtils.getInstance().isLogin()) {
            startActivity(MainActivity.class);
        } else {
            startActivity(UserLoginActivity.class);
        }
        // Finishing removes the welcome screen, so Back from the next screen does not return to
        // it.
        finish();
    }

}
