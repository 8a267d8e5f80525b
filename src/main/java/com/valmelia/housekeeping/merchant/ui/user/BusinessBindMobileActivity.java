/*
 * Lets a new merchant of a chosen MerchantType bind a mobile number with an SMS code and register.
 * The type arrives through the intent built by show. Button clicks go to
 * BusinessBindMobilePresenter, which answers through onVerifyCodeSendSuccess, onTimerTick,
 * onTimerFinish and onRegisterSuccess. On registration the returned LoginInfo is written into the
 * UserUtils session, and the user moves on to BusinessSetPwdActivity. That screen's entry check
 * needs the merchant id and token stored here.
 */
package com.valmelia.housekeeping.merchant.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.LoginInfo;
import com.valmelia.housekeeping.merchant.constant.MerchantType;
import com.valmelia.housekeeping.merchant.databinding.BusinessBindingMobileActivityBinding;
import com.valmelia.housekeeping.merchant.ui.user.ivew.IBusinessBindMobileView;
import com.valmelia.housekeeping.merchant.ui.user.presenter.BusinessBindMobilePresenter;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

/***
 * @describe 商家绑定手机号码
 */
public class BusinessBindMobileActivity extends BaseActivity<BusinessBindingMobileActivityBinding, BusinessBindMobilePresenter> implements IBusinessBindMobileView {
    /**
     * Intent key shared by show and getIntentData. MerchantType travels as a Serializable extra.
     */
    private static final String EXTRA_MERCHANT_TYPE = "extra_merchant_type";

    /**
     * 跳转到此页面
     */
    public static void show(Context context, MerchantType merchantType) {
        Intent intent = new Intent(context, BusinessBindMobileActivity.class);
        intent.putExtra(EXTRA_MERCHANT_TYPE, merchantType);
        context.startActivity(intent);
    }

    private MerchantType merchantType;

    @Override
    protected boolean getIntentData() {
        // If the extra is missing, the type is null. The screen then toasts, finishes and returns
        // false instead of the base result.
        merchantType = (MerchantType) getIntent().getSerializableExtra(EXTRA_MERCHANT_TYPE);
        if (merchantType == null) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Both fields share one focus listener and both buttons share one click handler, and each
        // dispatches on view id.
        binding.etMobile.setOnFocusChangeListener(this::onFocusChange);
        binding.etSmsCode.setOnFocusChangeListener(this::onFocusChange);
        binding.tvGetCode.setOnClickListener(this::onClick);
        binding.tvNext.setOnClickListener(this::onClick);
    }

    @Override
    protected void onDestroy() {
        // The presenter's timer is cancelled first, while the activity is still intact.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code://获取验证码
                mPresenter.getVerifyCode();
                break;
            case R.id.tv_next://注册
                // The type read from the intent is passed on, so registration is made for the kind
                // of merchant chosen earlier.
                mPresenter.register(merchantType);
                break;
            default:
                break;
        }
    }

    /**
     * The focused flag is not read. Any focus change on a field gives that field's frame the
     * primary color and resets the other frame to grey.
     */
    public void onFocusChange(View view, boolean focused) {
        switch (view.getId()) {
            case R.id.et_mobile:
                binding.llMobile.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.llCode.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.color_cccccc));
                break;
            case R.id.et_sms_code:
                binding.llMobile.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.color_cccccc));
                binding.llCode.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            default:
                break;
        }
    }

    @Override
    protected BusinessBindMobilePresenter getPresenter() {
        return new BusinessBindMobilePresenter(this);
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        showToast("短信验证码发送成功");
        // The button stays disabled through the countdown. onTimerFinish re-enables it and
        // restores its label and color.
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        binding.tvGetCode.setText("剩余" + millisUntilFinished + "秒");
    }

    @Override
    public void onTimerFinish() {
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setText(R.string.app_get_sms_code);
        binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.app_color_black));
    }

    @Override
    public void onRegisterSuccess(LoginInfo loginInfo) {
        // Every session field is written before leaving. BusinessSetPwdActivity refuses to open
        // unless the merchant id is non-zero and the token is non-empty.
        UserUtils.getInstance().setToken(loginInfo.getToken());
        UserUtils.getInstance().setInviteCode(loginInfo.getInviteCode());
        UserUtils.getInstance().setMerchantId(loginInfo.getId());
        UserUtils.getInstance().setStatus(loginInfo.getStatus());
        UserUtils.getInstance().setMerchantType(loginInfo.getType());
        UserUtils.getInstance().setAvatar(loginInfo.getShopAvatar());
        UserUtils.getInstance().setPhone(loginInfo.getPhone());
        UserUtils.getInstance().setMerchantName(loginInfo.getShopName());
        startActivity(BusinessSetPwdActivity.class);
        // finish removes this screen, so going back from the password step does not return to
        // registration.
        finish();
    }
}
