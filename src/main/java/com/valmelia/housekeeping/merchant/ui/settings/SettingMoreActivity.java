/*
 * Settings hub for a merchant: it shows WeChat push binding status from two ids passed through
 * goIntent. It also opens agreement pages and the password and about screens, and handles logout,
 * account removal and WeChat binding. Binding runs as dialog, then a WeChat SendAuth request, then
 * a sticky EventWechatRespResult in event(), then presenter.bindWechat, and finally
 * onBindWechatSuccess. Logout signs out of the Hyphenate chat client first, then onLogoutSuccess
 * clears the local user and restarts at the login screen. The three dialog fields hold the dialog
 * currently shown so their button lambdas can dismiss it.
 */
package com.valmelia.housekeeping.merchant.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.ShoppingBindWechatPushDialogViewBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreSettingMoreActivityBinding;
import com.valmelia.housekeeping.merchant.event.EventWechatRespResult;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;
import com.valmelia.housekeeping.merchant.ui.business.StoreQRCodeActivity;
import com.valmelia.housekeeping.merchant.ui.common.WebViewActivity;
import com.valmelia.housekeeping.merchant.ui.settings.iview.ISettingMoreView;
import com.valmelia.housekeeping.merchant.ui.settings.presenter.SettingMorePresenter;
import com.valmelia.housekeeping.merchant.ui.user.UserLoginActivity;
import com.valmelia.housekeeping.merchant.utils.ActivityController;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.merchant.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingMoreActivity extends BaseActivity<StoreSettingMoreActivityBinding, SettingMorePresenter> implements ISettingMoreView {
    /**
     * Both extra keys are shared by goIntent, which writes them, and getIntentData, which reads
     * them back.
     */
    private static final String EXTRA_OPEN_ID = "extra_open_id";
    private static final String EXTRA_PUBLIC_OPEN_ID = "extra_public_open_id";
    private String openId;
    private String publicOpenId;

    /**
     * Starting the screen through this method sets both ids. If it is started any other way, both
     * are null and the push entry shows "绑定".
     */
    public static void goIntent(Context context, String openId, String publicOpenId) {
        Intent intent = new Intent(context, SettingMoreActivity.class);
        intent.putExtra(EXTRA_OPEN_ID, openId);
        intent.putExtra(EXTRA_PUBLIC_OPEN_ID, publicOpenId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // initView chooses the push subtitle from these two fields.
        openId = getIntent().getStringExtra(EXTRA_OPEN_ID);
        publicOpenId = getIntent().getStringExtra(EXTRA_PUBLIC_OPEN_ID);
        return super.getIntentData();
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding barBinding) {
        super.initTitleBar(binding.bar);
    }

    @Override
    protected void initView() {
        // There are three states. With both ids the subtitle is "change binding". With only
        // openId, WeChat is bound but the official account is not yet followed. Every other case,
        // including publicOpenId without openId, asks the user to bind.
        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(publicOpenId)) {
            binding.pushSetting.setSubTitle("更换绑定");
        } else if (!TextUtils.isEmpty(openId) && TextUtils.isEmpty(publicOpenId)) {
            binding.pushSetting.setSubTitle("请前去关注“安居帮”公众号");
        } else {
            binding.pushSetting.setSubTitle("绑定");
        }
        binding.llStoreQrcode.setOnClickListener(v -> startActivity(StoreQRCodeActivity.class));
        // Agreement pages open in WebViewActivity with a fixed title and URL for each entry.
        binding.userAgreement.setOnClickListener(v -> WebViewActivity.show(mActivity, "用户使用协议", "https://shop.merchant-app.example/content.html?type=1"));
        binding.privateAgreement.setOnClickListener(v -> WebViewActivity.show(mActivity, "隐私协议", "https://shop.merchant-app.example/sjys.html"));
        binding.llStoreProtocol.setOnClickListener(v -> WebViewActivity.show(mActivity, "商户合作协议", "https://shop.merchant-app.example/content.html?type=4"));
        binding.llStoreRule.setOnClickListener(v -> WebViewActivity.show(mActivity, "商户发布规范协议", "https://shop.merchant-app.example/content.html?type=3"));
        binding.llModifyPwd.setOnClickListener(v -> startActivity(ModifyPasswordActivity.class));
        binding.llAboutUs.setOnClickListener(v -> startActivity(SettingAboutUsActivity.class));
        binding.logout.setOnClickListener(v -> buildLogoutDialog());
        binding.destroyAccount.setOnClickListener(v -> buildDestroyAccountDialog());
        binding.pushSetting.setOnClickListener(v -> buildBindWechatDialog());
    }

    @Override
    protected SettingMorePresenter getPresenter() {
        return new SettingMorePresenter(this);
    }

    @Override
    protected void initData() {
        // Because the subscriber is sticky, registering here delivers any WeChat result that was
        // posted before this point.
        EventBus.getDefault().register(this);
    }

    /**
     * The subscription is sticky, so a WeChat result posted while this activity was not registered
     * is still delivered once it registers. The sticky event is removed here: an auth code serves
     * once, and a later registration must not bind with it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventWechatRespResult event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            // The auth code goes to the presenter for binding; success comes back through
            // onBindWechatSuccess.
            mPresenter.bindWechat(event.getCode());
        } else {
            showToast("调起微信失败");
        }
    }

    @Override
    public void onBindWechatSuccess() {
        // After binding, the subtitle matches the openId-only state from initView, and
        // GetShopInfoEvent is posted so its subscribers can react to the new binding.
        binding.pushSetting.setSubTitle("请前去关注“安居帮”公众号");
        EventBus.getDefault().post(new GetShopInfoEvent());
    }

    @Override
    public void onLogoutSuccess() {
        UserUtils.getInstance().logout();
        startActivity(UserLoginActivity.class);
        ActivityController.finishAll();
    }

    /**
     * These fields are assigned after the click lambdas are built. That is safe because the
     * lambdas run only after show(), when the field already holds the dialog.
     */
    private ApplicationDialog mBindWechatDialog;
    private ApplicationDialog mLogoutDialog;
    private ApplicationDialog mDestroyAccountDialog;

    /**
     * A new binding and dialog are created on every tap, and the field is overwritten each time.
     */
    private void buildBindWechatDialog() {
        ShoppingBindWechatPushDialogViewBinding dialogViewBinding = ShoppingBindWechatPushDialogViewBinding.inflate(getLayoutInflater());
        dialogViewBinding.cancel.setOnClickListener(v -> mBindWechatDialog.dismiss());
        dialogViewBinding.confirm.setOnClickListener(v -> {
            // The install check runs before dismissing, so without WeChat the dialog stays open
            // and shows a toast.
            if (!WechatUtils.isWeiXinAppInstall()) {
                showToast("请安装微信客户端");
                return;
            }
            mBindWechatDialog.dismiss();
            // The request asks for the snsapi_userinfo scope with state "1". The code that comes
            // back is handled in event() when an EventWechatRespResult arrives.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "1";
            WechatUtils.getWechatApi().sendReq(req);
        });
        // The width is 300dp converted to pixels, and the height wraps the content.
        mBindWechatDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(dialogViewBinding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT).show();
    }

    private void buildLogoutDialog() {
        // This reuses the delete-confirmation layout; only the message text and the confirm color
        // change.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = view.findViewById(R.id.content);
        content.setText("确定退出登录吗？");
        TextView confirm = view.findViewById(R.id.confirm);
        confirm.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        view.findViewById(R.id.cancel).setOnClickListener(v -> mLogoutDialog.dismiss());
        confirm.setOnClickListener(v -> {
            mLogoutDialog.dismiss();
            logout();
        });
        mLogoutDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT).show();
    }

    /**
     * setCancelAble(false) means only the two buttons close this dialog. Confirm hands the removal
     * to the presenter.
     */
    private void buildDestroyAccountDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.destroy_account_dialog_view, null);
        view.findViewById(R.id.cancel).setOnClickListener(v -> mDestroyAccountDialog.dismiss());
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            mDestroyAccountDialog.dismiss();
            mPresenter.destroyAccount();
        });
        mDestroyAccountDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * 退出登录
     * 退出环信登录，无论成功与否都清除本地登录信息并回到登录页
     */
    public void logout() {
        // The progress dialog stays up until the chat SDK answers. Both callbacks switch to the UI
        // thread before dismissing it and changing screens.
        showDialog();
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The success path clears the stored user here. The error path relies on
                // onLogoutSuccess to do that.
                UserUtils.getInstance().logout();
                runOnUiThread(() -> {
                    dismiss();
                    onLogoutSuccess();
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> {
                    dismiss();
                    onLogoutSuccess();
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

}
