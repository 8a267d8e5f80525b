/*
 * Hosts the five bottom-navigation tabs (order, tech, service, message, store) in one frame
 * layout. It switches between them with a fragment transaction that hides the current tab and adds
 * or shows the target. On start it asks the presenter for merchant info and for an app update, and
 * it fetches merchant info again whenever a GetShopInfoEvent arrives. An update result opens a
 * dialog that can start an APK download. A one-time permission request is made from initView. A
 * new intent carrying the chat-error extra triggers onTokenInvalid.
 */
package com.valmelia.housekeeping.merchant.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.azhon.appupdate.manager.DownloadManager;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.AppVersion;
import com.valmelia.housekeeping.merchant.databinding.MainActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;
import com.valmelia.housekeeping.merchant.ui.main.iview.IMainView;
import com.valmelia.housekeeping.merchant.ui.main.presenter.MainPresenter;
import com.valmelia.housekeeping.merchant.ui.message.MainMessageFragment;
import com.valmelia.housekeeping.merchant.ui.order.MainOrderFragment;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @des 主页 0 订单 1 技师 2 服务 3 消息 4 店铺
 */
public class MainActivity extends BaseActivity<MainActivityBinding, MainPresenter> implements IMainView {

    /**
     * All five permissions are checked and requested together as one group under
     * PERMISSION_REQUEST_CODE.
     */
    private static final String[] perms = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
    };
    private static final int PERMISSION_REQUEST_CODE = 1001;
    //数组装载存放Fragment
    private final List<Fragment> mFragments = new ArrayList<>();
    //当前索引
    private int mCurrentIndex = -1;

    public static final String EXTRA_EMCHAT_ERROR = "extra_emchat_error";
    /**
     * Set from the launch intent and again from each new intent; only onNewIntent acts on it.
     */
    private boolean isEmchatError = false;

    @Override
    protected boolean getIntentData() {
        //是否环信错误
        isEmchatError = getIntent().getBooleanExtra(EXTRA_EMCHAT_ERROR, false);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        //Fragment实例,将实例化的Fragment放入到List中
        mFragments.add(new MainOrderFragment());
        // List order must match the bottom navigation positions 0 to 4, because showFragment
        // indexes this list with the clicked position.
        mFragments.add(new MainTechFragment());

        // Merchant type 2 gets MainServiceFragment; every other type gets MainService1Fragment in
        // the same slot 2.
        if (UserUtils.getInstance().getMerchantType() == 2) {
            mFragments.add(new MainServiceFragment());
        } else {
            mFragments.add(new MainService1Fragment());
        }

        mFragments.add(new MainMessageFragment());
        mFragments.add(new MainStoreFragment());

        // Returning true tells the navigation to accept the click after the fragment has switched.
        binding.bottomNavi.setOnBottomNavigationClickListener(pos -> {
            showFragment(pos);
            return true;
        });

        // The open-shop flag is one-shot: it is cleared here, then the store tab (index 4) is
        // opened instead of the default orders tab.
        if (UserUtils.getInstance().isOpenShop()) {
            UserUtils.getInstance().setOpenShop(false);
            binding.bottomNavi.setChecked(4);
            showFragment(4);
        } else {
            binding.bottomNavi.setChecked(0);
            showFragment(0);
        }

        //权限检查
        checkPermissionAllGranted();
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initData() {
        // Registration is needed for onGetShopInfoEvent to receive posted events.
        EventBus.getDefault().register(this);

        mPresenter.selectMerchantInfo();

        mPresenter.checkUpdate();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reads the extra afresh, so a new intent without it resets the flag to false.
        isEmchatError = intent.getBooleanExtra(EXTRA_EMCHAT_ERROR, false);
        if (isEmchatError) {
            onTokenInvalid();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetShopInfoEvent(GetShopInfoEvent getShopInfoEvent) {
        mPresenter.selectMerchantInfo();
    }

    @Override
    public void onGetNewVersionSuccess(AppVersion appVersion) {
        // A forced update (isForce == 1) makes the dialog non-cancelable, and the only button
        // starts the download.
        new AlertDialog.Builder(this)
                .setTitle(R.string.get_new_version)
                .setMessage(appVersion.getVersionDesc())
                .setCancelable(appVersion.getIsForce() != 1)
                .setPositiveButton(R.string.update, (dialog, which) -> startUpdate3(appVersion))
                .create().show();
    }

    /*************************************   更新方式3  *************************************/
    private void startUpdate3(AppVersion appVersion) {
        // With no download URL the dialog closes and nothing is downloaded.
        if (TextUtils.isEmpty(appVersion.getDownloadUrl())) {
            return;
        }

        // The APK file name is the app name plus the version code, for example a name Foo and code
        // 12 give Foo_12.apk.
        DownloadManager.getInstance(this)
                .setApkName(getResources().getString(R.string.app_name) + "_" + appVersion.getVersionCode() + ".apk")
                .setApkUrl(appVersion.getDownloadUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
    }

    /**
     * EasyPermissions calls this method again once every requested permission has been granted.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    public void checkPermissionAllGranted() {
        // The flag is stored before asking, so later calls, including the re-invocation after a
        // grant, return early even if the user denied.
        if (UserUtils.getInstance().isGetPermission()) {
            return;
        }
        UserUtils.getInstance().setGetPermission();
        if (!EasyPermissions.hasPermissions(MainActivity.this, perms)) {
            EasyPermissions.requestPermissions(MainActivity.this, "为了方便您能正常使用，需要获取设备、相机、储存和打电话权限", PERMISSION_REQUEST_CODE, perms);
        }
    }

    /**
     * Switches the frame layout to the tab at pos. Fragments are added once and afterwards only
     * hidden or shown, so their state is kept between switches.
     */
    private void showFragment(int pos) {
        // Clicking the tab that is already showing does nothing.
        if (mCurrentIndex == pos) {
            return;
        }

        // Releases the video players tagged circle before the tab changes.
        VideoViewManager.instance().releaseByTag("circle");
        //开启事务，fragment的控制是由事务来实现的
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment targetFragment = mFragments.get(pos);
        Fragment showFragment = null;
        if (mCurrentIndex != -1) {
            showFragment = mFragments.get(mCurrentIndex);
        }

        //如果之前没有添加过
        if (!targetFragment.isAdded()) {
            ft.add(R.id.frameLayout, targetFragment);

            if (showFragment != null) {
                ft.hide(showFragment);
            }
        } else {
            if (showFragment != null) {
                ft.hide(showFragment);
            }

            ft.show(targetFragment);
        }
        ft.show(targetFragment);
        //最后一定要提交事务
        ft.commitAllowingStateLoss();

        // Updated only after the commit, so the next call hides this tab.
        mCurrentIndex = pos;
    }
}
