/*
 * Drives the merchant's store home tab. It loads the shop's payment-account confirmations and then
 * the shop profile through the presenter, renders the name, hours, ratings, statistics and a
 * five-card checklist, and routes taps to the matching screens. initData and each GetShopInfoEvent
 * start with the confirmations, whose callback sets isPayVerifyPass and only then asks for the
 * profile. Pull-to-refresh asks for the profile alone, so it reuses the last isPayVerifyPass. The
 * last profile is kept in shopInfoData, which click handlers read and image uploads edit, and each
 * rendered profile is rebroadcast on the default EventBus.
 */
package com.valmelia.housekeeping.merchant.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseFragment;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopInfoData;
import com.valmelia.housekeeping.merchant.databinding.MainStoreFragmentBinding;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopInfoSettingsEvent;
import com.valmelia.housekeeping.merchant.ui.business.BusinessCustomerListActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreBusyTimeActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreQRCodeActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreSettingActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreVerifyActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreVerifyFailedActivity;
import com.valmelia.housekeeping.merchant.ui.business.StoreVerifyStatusActivity;
import com.valmelia.housekeeping.merchant.ui.business.dialog.PickPhotoDialog;
import com.valmelia.housekeeping.merchant.ui.comment.MerchantCommentActivity;
import com.valmelia.housekeeping.merchant.ui.main.iview.IMainStoreView;
import com.valmelia.housekeeping.merchant.ui.main.presenter.MainStorePresenter;
import com.valmelia.housekeeping.merchant.ui.money.StoreMoneyActivity;
import com.valmelia.housekeeping.merchant.ui.money.StoreMoneyPayListActivity;
import com.valmelia.housekeeping.merchant.ui.print.BindPrintDeviceActivity;
import com.valmelia.housekeeping.merchant.ui.service.ServiceCreateActivity;
import com.valmelia.housekeeping.merchant.ui.service.ServiceDirectJoinActivity;
import com.valmelia.housekeeping.merchant.ui.settings.SettingMoreActivity;
import com.valmelia.housekeeping.merchant.ui.tech.TechInviteActivity;
import com.valmelia.housekeeping.merchant.utils.StringUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IMainStoreView so the presenter can report results through the on...Success callbacks
 * and dismiss. binding, mPresenter and mActivity are used here without being declared, so they
 * come from BaseFragment.
 */
public class MainStoreFragment extends BaseFragment<MainStoreFragmentBinding, MainStorePresenter> implements IMainStoreView {

    /**
     * Stays null until the first non-null profile arrives. A null response never clears it, so
     * after a failed refresh the previous profile stays in use.
     */
    private ShopApiShopInfoData        shopInfoData;
    /**
     * Defaults to false and is written only by onGetShopAccountEnsureSuccess. The profile callback
     * reads it to style the checklist, so it must be set before the profile request goes out,
     * which the chained calls ensure.
     */
    private boolean                    isPayVerifyPass;
    /**
     * Created lazily on the first image tap and reused on later taps.
     */
    private PickPhotoDialog            mPickPhotoDialog;

    @Override
    protected void initView() {
        super.initView();
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Refresh requests only the profile; dismiss stops the spinner when the presenter
        // finishes.
        binding.refreshLayout.setOnRefreshListener(() -> mPresenter.selectMerchantInfo());
        binding.ivPic.setOnClickListener(this::onClick);
        binding.shopAvatar.setOnClickListener(this::onClick);
        binding.ivShare.setOnClickListener(this::onClick);
        binding.tvPreviewStore.setOnClickListener(this::onClick);
        binding.merchantVerifyView.setOnClickListener(this::onClick);
        binding.serviceVerifyView.setOnClickListener(this::onClick);
        binding.techVerifyView.setOnClickListener(this::onClick);
        binding.merchantInfoView.setOnClickListener(this::onClick);
        binding.payVerifyView.setOnClickListener(this::onClick);
        binding.settingStoreSetting.setOnClickListener(this::onClick);
        binding.settingBusyTime.setOnClickListener(this::onClick);
        binding.settingWithdraw.setOnClickListener(this::onClick);
        binding.settingCustomerManage.setOnClickListener(this::onClick);
        binding.settingCommentManage.setOnClickListener(this::onClick);
        binding.settingStoreVerify.setOnClickListener(this::onClick);
        binding.settingSelfPay.setOnClickListener(this::onClick);
        binding.settingWebManage.setOnClickListener(this::onClick);
        binding.settingMore.setOnClickListener(this::onClick);
        binding.printDevice.setOnClickListener(this::onClick);
    }

    /**
     * Single handler for every view registered in initView, dispatched by view id. A new clickable
     * view needs both a registration there and a case here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // 头像/图片点击
            case R.id.shopAvatar:
                // Request code 1 marks the avatar and 2 the cover image. The code travels through
                // the camera or album flow back to onImageUploadSuccess, where 1 sets the avatar
                // and any other value sets the shop image.
                buildChooseImageDialog(1);
                break;
            case R.id.iv_pic:
                buildChooseImageDialog(2);
                break;
            // 分享店铺
            case R.id.iv_share:
                startActivity(StoreQRCodeActivity.class);
                break;
            case R.id.tv_preview_store:
                // 预览店铺
                goToShopDetail(UserUtils.getInstance().getMerchantId());
                break;
            // 店铺认证
            case R.id.merchantVerifyView:
                // Every target screen either receives or is chosen from shopInfoData, so an
                // unloaded profile only shows a toast. Status 0 opens the status page, 2 the
                // failure page with the data, and any other value, 1 included, the editing page.
                if (shopInfoData == null) {
                    showToast("获取商家信息失败");
                    return;
                }
                // 审核中，跳转到状态页
                if (shopInfoData.getStatus() == 0) {
                    startActivity(StoreVerifyStatusActivity.class);
                } else if (shopInfoData.getStatus() == 2) {
                    // 未通过跳转到原因页
                    StoreVerifyFailedActivity.show(mActivity, shopInfoData);
                } else {
                    // 编辑页
                    StoreVerifyActivity.goIntent(mActivity, shopInfoData);
                }
                break;
            case R.id.serviceVerifyView:
                // Merchant type 2 opens service creation; any other type opens the direct-join
                // screen.
                if (UserUtils.getInstance().getMerchantType() == 2) {
                    startActivity(ServiceCreateActivity.class);
                } else {
                    startActivity(ServiceDirectJoinActivity.class);
                }
                break;
            // 服务人员
            case R.id.techVerifyView:
                startActivity(TechInviteActivity.class);
                break;
            // 支付认证
            case R.id.payVerifyView:
                // The payment list is reachable from this card only once the profile is loaded and
                // its status is 1. Any other status stops with a toast.
                if (shopInfoData == null) {
                    showToast("获取商家信息失败");
                    return;
                }
                // 店铺认证没完成，不能进行支付认证
                if (shopInfoData.getStatus() != 1) {
                    showToast("请先完成店铺认证");
                    return;
                }
                // Reaching this line implies status 1, so the flag passed here is true.
                StoreMoneyPayListActivity.show(mActivity, shopInfoData.getStatus() == 1);
                break;
            // 商家信息完善
            case R.id.merchantInfoView:
            // 店铺设置
            case R.id.setting_store_setting:
                // merchantInfoView falls through into this case, so both views open the store
                // settings with the loaded profile.
                if (shopInfoData == null) {
                    showToast("获取商家信息失败");
                    return;
                }
                StoreSettingActivity.goIntent(mActivity, shopInfoData);
                break;
            // 设置营业时间
            case R.id.setting_busy_time:
                startActivity(StoreBusyTimeActivity.class);
                break;
            // 提现
            case R.id.setting_withdraw:
                startActivity(StoreMoneyActivity.class);
                break;
            // 客户管理
            case R.id.setting_customer_manage:
                startActivity(BusinessCustomerListActivity.class);
                break;
            // 评论管理
            case R.id.setting_comment_manage:
                startActivity(MerchantCommentActivity.class);
                break;
            // 店铺认证
            case R.id.setting_store_verify:
                // Uses the same status routing as merchantVerifyView, so changes to the status
                // handling must be made in both places.
                if (shopInfoData == null) {
                    showToast("获取商家信息失败");
                    return;
                }
                // 审核中，跳转到状态页
                if (shopInfoData.getStatus() == 0) {
                    startActivity(StoreVerifyStatusActivity.class);
                } else if (shopInfoData.getStatus() == 2) {
                    // 未通过跳转到原因页
                    StoreVerifyFailedActivity.show(mActivity, shopInfoData);
                } else {
                    // 编辑页
                    StoreVerifyActivity.goIntent(mActivity, shopInfoData);
                }
                break;
            // 支付设置
            case R.id.settingSelfPay:
                // Unlike payVerifyView, this entry has no store-verification check. The flag
                // passed simply reports whether the status equals 1.
                if (shopInfoData == null) {
                    showToast("获取商家信息失败");
                    return;
                }
                StoreMoneyPayListActivity.show(mActivity, shopInfoData.getStatus() == 1);
                break;
            // 复制后台地址
            case R.id.setting_web_manage:
                // Copies a fixed management-console login address to the clipboard. The success
                // toast is shown straight after the call, without checking its result.
                StringUtils.copy(mActivity, "https://manager.example/shop-manager/#/login");
                showToast("复制成功");
                break;
            // 更多设置
            case R.id.setting_more:
                // Passes the two open ids when a profile is loaded; otherwise opens the screen
                // with no extras.
                if (shopInfoData != null) {
                    SettingMoreActivity.goIntent(mActivity, shopInfoData.getOpenId(), shopInfoData.getPublicOpenId());
                } else {
                    startActivity(SettingMoreActivity.class);
                }
                break;
            case R.id.printDevice:
                startActivity(BindPrintDeviceActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected MainStorePresenter getPresenter() {
        // Hands the presenter this fragment as its view, which is how the success callbacks below
        // are reached.
        return new MainStorePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration must come before the first request so that a GetShopInfoEvent posted during
        // loading is not missed. It then starts the confirmation-then-profile chain.
        EventBus.getDefault().register(this);
        mPresenter.selectShopAccountEnsure();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetShopInfoEvent(GetShopInfoEvent event) {
        // Reruns the full chain, so both isPayVerifyPass and the profile are refreshed.
        mPresenter.selectShopAccountEnsure();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the pull-to-refresh spinner whenever the presenter ends its loading state, on
        // success or otherwise.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetShopAccountEnsureSuccess(List<ShopApiShopAccountEnsureData> list) {
        // The check passes only when the list is non-empty and every entry is non-null with status
        // 1. For example, statuses [1,1,0] give count 1 and false, [1,1] give count 0 and true,
        // and a null or empty list gives false.
        if (list != null && list.size() > 0) {
            int count = 0;
            // 有任一未确认，说明没完成
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == null || list.get(i).getStatus() != 1) {
                    count++;
                }
            }
            isPayVerifyPass = count == 0;
        } else {
            isPayVerifyPass = false;
        }
        // The profile is requested only after the flag is set, so the checklist drawn in its
        // callback sees the current value.
        mPresenter.selectMerchantInfo();
    }

    @Override
    public void onGetMerchantInfoSuccess(ShopApiShopInfoData data) {
        // A null profile leaves both shopInfoData and the views as they were.
        if (data == null) {
            return;
        }
        shopInfoData = data;
        binding.tvStatus.setText(data.getStatusInfo());
        Glide.with(mActivity).load(data.getShopImage()).into(binding.shopImage);
        // The avatar falls back to the default icon while loading, on error and for a null URL.
        // The cover image has no placeholder.
        Glide.with(mActivity).load(data.getShopAvatar()).error(R.mipmap.icon_default_avatar)
                .placeholder(R.mipmap.icon_default_avatar)
                .fallback(R.mipmap.icon_default_avatar).into(binding.shopAvatar);
        binding.tvName.setText(data.getShopName());
        // A missing start or end time is replaced with 00:00 or 23:00 before being formatted into
        // the work_time string.
        binding.tvTime.setText(getString(R.string.work_time,
                TextUtils.isEmpty(data.getStartTime()) ? "00:00" : data.getStartTime(),
                TextUtils.isEmpty(data.getEndTime()) ? "23:00" : data.getEndTime()));
        binding.tvCollect.setText("收藏 " + data.getLikeCount() + "   总评分 " + data.getScore());
        // 全部完成且支付认证通过，则不显示
        if (data.isAllComplete() && isPayVerifyPass) {
            binding.llCompleteInfo.setVisibility(View.GONE);
        } else {
            binding.llCompleteInfo.setVisibility(View.VISIBLE);
            // 【店铺认证】
            if (data.getStatus() == 1) {
                binding.merchantVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_verify_pass_background);
                binding.merchantVerifyIcon.setVisibility(View.VISIBLE);
                binding.merchantVerifyText.setText("完成");
                binding.merchantVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            } else {
                binding.merchantVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_no_verify_background);
                binding.merchantVerifyIcon.setVisibility(View.GONE);
                binding.merchantVerifyText.setText("去完成");
                binding.merchantVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
            // 【服务认证】
            if (data.getServiceStatus() == 1) {
                binding.serviceVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_verify_pass_background);
                binding.serviceVerifyIcon.setVisibility(View.VISIBLE);
                binding.serviceVerifyText.setText("完成");
                binding.serviceVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            } else {
                binding.serviceVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_no_verify_background);
                binding.serviceVerifyIcon.setVisibility(View.GONE);
                binding.serviceVerifyText.setText("去完成");
                binding.serviceVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
            // 【技师认证】
            if (data.getWorkStatus() == 1) {
                binding.techVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_verify_pass_background);
                binding.techVerifyIcon.setVisibility(View.VISIBLE);
                binding.techVerifyText.setText("完成");
                binding.techVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            } else {
                binding.techVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_no_verify_background);
                binding.techVerifyIcon.setVisibility(View.GONE);
                binding.techVerifyText.setText("去完成");
                binding.techVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
            // 【商家信息完善】
            if (data.getShopStatus() == 1) {
                binding.merchantInfoView.setBackgroundResource(R.drawable.merchant_verify_status_verify_pass_background);
                binding.merchantInfoIcon.setVisibility(View.VISIBLE);
                binding.merchantInfoText.setText("完成");
                binding.merchantInfoText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            } else {
                binding.merchantInfoView.setBackgroundResource(R.drawable.merchant_verify_status_no_verify_background);
                binding.merchantInfoIcon.setVisibility(View.GONE);
                binding.merchantInfoText.setText("去完成");
                binding.merchantInfoText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
            // 【支付信息完善】
            if (isPayVerifyPass) {
                binding.payVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_verify_pass_background);
                binding.payVerifyIcon.setVisibility(View.VISIBLE);
                binding.payVerifyText.setText("完成");
                binding.payVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
            } else {
                binding.payVerifyView.setBackgroundResource(R.drawable.merchant_verify_status_no_verify_background);
                binding.payVerifyIcon.setVisibility(View.GONE);
                binding.payVerifyText.setText("去完成");
                binding.payVerifyText.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
        }
        binding.tvCount.setText(String.valueOf(data.getCount()));
        binding.tvSuccessCount.setText(String.valueOf(data.getSuccessCount()));
        // Each rate is formatted through its string resource, and a percent sign is appended
        // afterwards.
        binding.tvGoodRate.setText(getString(R.string.good_rate, data.getGoodRate()) + "%");
        binding.tvContinueRate.setText(getString(R.string.continue_rate, data.getContinueRate()) + "%");
        binding.tvRefundRate.setText(getString(R.string.refund_rate, data.getRefundRate()) + "%");
        binding.settingStoreVerify.setSubTitle(data.getStatusInfo());
        // 打印机编号
        binding.printDevice.setSubTitle(data.getPrinterSn() == null ? "":data.getPrinterSn());
        ShopApiShopInfoSettingsEvent shopApiShopInfoSettingsEvent = new ShopApiShopInfoSettingsEvent();
        shopApiShopInfoSettingsEvent.setData(data);
        // Sends the same profile object to any other subscriber of ShopApiShopInfoSettingsEvent
        // after every successful load.
        EventBus.getDefault().post(shopApiShopInfoSettingsEvent);
    }

    /**
     * 图片上传成功
     */
    @Override
    public void onImageUploadSuccess(String imageUrl, int requestCode) {
        // Uploads that finish before a profile is loaded are dropped. The shared profile is
        // changed in place before the save request, so it holds the new URL even if the save later
        // fails.
        if (shopInfoData != null) {
            if (requestCode == 1) {
                shopInfoData.setShopAvatar(imageUrl);
            } else {
                shopInfoData.setShopImage(imageUrl);
            }
            mPresenter.updateMerchantInfo(shopInfoData);
        }
    }

    @Override
    public void onMerchantImageSaveSuccess(ShopApiShopInfoData data) {
        // Redraws both images from the data returned by the save, with the same default-avatar
        // handling as the profile render.
        Glide.with(mActivity).load(data.getShopImage()).into(binding.shopImage);
        Glide.with(mActivity).load(data.getShopAvatar()).error(R.mipmap.icon_default_avatar)
                .placeholder(R.mipmap.icon_default_avatar)
                .fallback(R.mipmap.icon_default_avatar).into(binding.shopAvatar);
    }

    /**
     * 进入用户端店铺详情
     * @param merchantId 商铺ID
     */
    private void goToShopDetail(int merchantId) {
        // When the user-side app is not installed, the store listing for it opens instead.
        if (!isAvailable(mActivity)) {
            launchAppDetail();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // The int merchant id is widened to long before it is added as the extra_merchant_id
        // extra.
        intent.putExtra("extra_merchant_id", (long) merchantId);
        // Names the user-side app's merchant screen explicitly by package and class.
        intent.setComponent(new ComponentName("com.valmelia.housekeeping.user",
                "com.valmelia.housekeeping.user.ui.view.merchant.MerchantMainActivity"));
        startActivity(intent);
    }

    private void launchAppDetail() {
        String pkg = "com.valmelia.housekeeping.user";
        try {
            if (TextUtils.isEmpty(pkg))
                return;

            // A market: URI is handled by an installed app store. If no activity can handle it,
            // startActivity throws ActivityNotFoundException, which the catch prints and swallows.
            Uri uri = Uri.parse("market://details?id=" + pkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Starts the store screen in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAvailable(Context context) {
        final PackageManager mPackageManager = context.getPackageManager();
        // Collects the package names of all installed packages and checks for the user-side app. A
        // null package list yields false.
        List<PackageInfo> mPakageInfo = mPackageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (mPakageInfo != null) {

            for (int i = 0; i < mPakageInfo.size(); i++) {
                pName.add(mPakageInfo.get(i).packageName);
            }
        }
        return pName.contains("com.valmelia.housekeeping.user");
    }

    //********************************更换图片对话框********************************
    private void buildChooseImageDialog(final int requestCode) {
        // The dialog is created once and shown again on later taps.
        if (mPickPhotoDialog == null)
            mPickPhotoDialog = new PickPhotoDialog(mActivity);

        // The callback is replaced on every open so that it captures the request code of the view
        // just tapped. Each option closes the dialog before the presenter starts the camera or
        // album flow.
        mPickPhotoDialog.setCallBack(new PickPhotoDialog.CallBack() {
            @Override
            public void onCamera() {
                mPickPhotoDialog.dismiss();
                mPresenter.openCamera(requestCode);
            }

            @Override
            public void onAlbum() {
                mPickPhotoDialog.dismiss();
                mPresenter.openAlbum(requestCode);
            }
        });

        mPickPhotoDialog.show();
    }
}
