/*
 * Shows the merchant's invite code spread over six single-character boxes and lets the user copy
 * the whole code. On leaving, it posts GetShopInfoEvent so that shop info is reloaded elsewhere.
 */
package com.valmelia.housekeeping.merchant.ui.tech;

import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.TechInviteActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;
import com.valmelia.housekeeping.merchant.utils.StringUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

public class TechInviteActivity extends BaseActivity<TechInviteActivityBinding, BasePresenter> {

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        // Only the immersive status bar is set up; the back arrow is wired in initView.
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        binding.ivActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the full code as stored, not the pieces shown in the boxes.
                StringUtils.copy(mActivity, UserUtils.getInstance().getInviteCode());
                showToast("复制成功");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A non-empty code is spread over the boxes one character at a time, and the sixth box
        // takes everything that is left; for example, ABCDEFG shows A, B, C, D, E and then FG.
        String code = UserUtils.getInstance().getInviteCode();
        if (!TextUtils.isEmpty(code)) {
            binding.tvCode1.setText(code.substring(0, 1));
            binding.tvCode2.setText(code.substring(1, 2));
            binding.tvCode3.setText(code.substring(2, 3));
            binding.tvCode4.setText(code.substring(3, 4));
            binding.tvCode5.setText(code.substring(4, 5));
            binding.tvCode6.setText(code.substring(5));
        }
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether or not the code was copied.
        super.onDestroy();
        //发送通知刷新商家信息
        EventBus.getDefault().post(new GetShopInfoEvent());
    }
}
