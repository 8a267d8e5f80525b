/*
 * Shows the app version and a support phone number, and offers calling, the official account
 * screen and an update check. initView registers the activity on EventBus so that
 * onShopApiCommonsGetCustomerPhoneEvent receives the phone number requested in initData. The
 * update check goes through the presenter, which reports a newer version through
 * onGetNewVersionSuccess. That method's dialog then starts the download.
 */
package com.valmelia.housekeeping.merchant.ui.settings;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.azhon.appupdate.manager.DownloadManager;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.AppVersion;
import com.valmelia.housekeeping.merchant.bean.ShopApiCommonsGetCustomerPhoneData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.SettingAboutUsActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.ShopApiCommonsGetCustomerPhoneEvent;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.settings.iview.ISettingAboutUsView;
import com.valmelia.housekeeping.merchant.ui.settings.presenter.SettingAboutUsPresenter;
import com.valmelia.housekeeping.merchant.utils.ApplicationUtils;
import com.valmelia.housekeeping.merchant.utils.IntentUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置——关于我们
 */
public class SettingAboutUsActivity extends BaseActivity<SettingAboutUsActivityBinding, SettingAboutUsPresenter> implements ISettingAboutUsView {

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding barBinding) {
        super.initTitleBar(binding.bar);
    }

    @Override
    protected void initView() {
        // The registration lets the subscriber below receive the phone number response, which
        // arrives as a posted event and not as a return value.
        EventBus.getDefault().register(this);
        // The version name is shown with a "V" prefix, so versionName 2.3.1 displays as "V2.3.1".
        binding.version.setText("V" + ApplicationUtils.getVersionName(SettingAboutUsActivity.this));
        binding.businessPhoneView.setOnClickListener(this::onClick);
        binding.servicePhoneView.setOnClickListener(this::onClick);
        binding.officialAccount.setOnClickListener(this::onClick);
        binding.checkUpdate.setOnClickListener(this::onClick);
    }

    /**
     * One handler serves all four clickable views and picks the action by view id; any other id
     * does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.businessPhoneView:
                // The number comes from whatever tvBusiness currently shows, so before the phone
                // response arrives it is the layout's initial text.
                buildCallPhoneDialog("商务电话", binding.tvBusiness.getText().toString());
                break;
            case R.id.checkUpdate:
                mPresenter.checkUpdate();
                break;
            case R.id.officialAccount:
                startActivity(WechatOfficialAccountActivity.class);
                break;
            case R.id.servicePhoneView:
                buildCallPhoneDialog("客服电话", binding.tvService.getText().toString());
                break;
        }
    }

    @Override
    protected SettingAboutUsPresenter getPresenter() {
        return new SettingAboutUsPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The reply is not returned here; it comes back as ShopApiCommonsGetCustomerPhoneEvent on
        // the main thread.
        NetworkRequestUtil.shopApiCommonsGetCustomerPhone(mActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiCommonsGetCustomerPhoneEvent(ShopApiCommonsGetCustomerPhoneEvent event) {
        // Result 0 means success. Both text views get the same value from the response, so the
        // business and service entries show one number.
        if (event.getResult() == 0) {
            // The cast assumes that a result of 0 always carries
            // ShopApiCommonsGetCustomerPhoneData as its data.
            ShopApiCommonsGetCustomerPhoneData data = (ShopApiCommonsGetCustomerPhoneData) event.getData();
            binding.tvBusiness.setText(data.getValue());
            binding.tvService.setText(data.getValue());
        } else {
            Toast.makeText(mActivity, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetNewVersionSuccess(AppVersion appVersion) {
        // When isForce equals 1 the dialog cannot be cancelled, and since it has no negative
        // button only "update" remains. Any other value lets the user dismiss it.
        new AlertDialog.Builder(this).setTitle(R.string.get_new_version)
                .setMessage(appVersion.getVersionDesc())
                .setCancelable(appVersion.getIsForce() != 1)
                .setPositiveButton(R.string.update, (dialog, which) -> startUpdate3(appVersion)).create().show();
    }

    /**
     * An empty or null download URL ends here quietly, after the dialog has already closed.
     */
    private void startUpdate3(AppVersion appVersion) {
        if (TextUtils.isEmpty(appVersion.getDownloadUrl())) {
            return;
        }
        //创建管理器
        DownloadManager manager = DownloadManager.getInstance(this);
        //更新配置，每个属性非必需，所以调用时按需配置即可
        manager.setApkName(this.getResources().getString(R.string.app_name) + "_" + appVersion.getVersionCode() + ".apk")
                .setApkUrl(appVersion.getDownloadUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
    }

    /**
     * Asks the user to confirm before dialing. "拨号" closes the dialog and passes the number to
     * IntentUtils.goCall.
     */
    private void buildCallPhoneDialog(String title, String number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage("是否拨打" + title + "：" + number + "？");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("拨号", (dialog, which) -> {
            dialog.dismiss();
            IntentUtils.goCall(this, number);
        });
        builder.create().show();
    }

}
