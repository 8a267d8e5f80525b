/*
 * Shows a confirmation screen after a withdrawal, whose back button closes the screen and whose
 * title bar has a hidden right-hand action.
 */
package com.valmelia.housekeeping.merchant.ui.money;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreMoneyWithdrawSuccessActivityBinding;

public class StoreWithdrawSuccessActivity extends BaseActivity<StoreMoneyWithdrawSuccessActivityBinding, BasePresenter> {
    /**
     * The activity is started from any Context, with no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, StoreWithdrawSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        super.initTitleBar(this.binding.bar);
        // The right-hand title is hidden, but its text, color and click handler are still set up,
        // so making it visible would open WithdrawSettingActivity.
        this.binding.bar.tvRightTitle.setVisibility(View.GONE);
        this.binding.bar.tvRightTitle.setText("提现账户设置");
        this.binding.bar.tvRightTitle.setTextColor(Color.parseColor("#333333"));
        this.binding.bar.tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawSettingActivity.show(mActivity);
            }
        });
    }

    @Override
    protected void initView() {
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever started it.
                finish();
            }
        });
    }
}
