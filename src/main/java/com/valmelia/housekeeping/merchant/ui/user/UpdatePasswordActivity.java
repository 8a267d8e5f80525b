/*
 * Screen for setting a new password with an SMS verification code. Button clicks go to
 * UpdatePasswordPresenter, which reports back through the IUpdatePasswordView callbacks below.
 * Once a code is sent, the code button is disabled and greyed. Each timer tick then rewrites its
 * label with the remaining seconds, and the timer finishing restores it. onDestroy cancels the
 * presenter's timer before the base teardown.
 */
package com.valmelia.housekeeping.merchant.ui.user;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.UpdatePasswordActivityBinding;
import com.valmelia.housekeeping.merchant.ui.user.ivew.IUpdatePasswordView;
import com.valmelia.housekeeping.merchant.ui.user.presenter.UpdatePasswordPresenter;

public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordActivityBinding, UpdatePasswordPresenter> implements IUpdatePasswordView {
    @Override
    protected void initView() {
        binding.getCode.setOnClickListener(this::onClick);
        binding.confirm.setOnClickListener(this::onClick);
    }

    /**
     * Dispatches by view id; any other id does nothing, so only the two buttons wired in initView
     * reach the presenter.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode:
                mPresenter.getCode();
                break;
            case R.id.confirm:
                mPresenter.updatePassword();
                break;
        }
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding baseTitleLayoutBinding) {
        // Passes this layout's own bar binding rather than the parameter, so the base class styles
        // the bar inside this screen.
        super.initTitleBar(binding.bar);
    }

    @Override
    protected UpdatePasswordPresenter getPresenter() {
        return new UpdatePasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown first so no tick or finish callback reaches views of a destroyed
        // screen.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long second) {
        binding.getCode.setText("剩余" + second + "秒");
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText("发送验证码");
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onUpdatePasswordSuccess() {
        showToast("密码设置成功");
        // Success closes this screen straight after the toast.
        finish();
    }
}
