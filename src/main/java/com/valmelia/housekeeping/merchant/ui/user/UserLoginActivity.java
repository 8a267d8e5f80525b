/*
 * Login screen offering two modes: account with password, or phone with SMS code. The active mode
 * is held in loginType and decides which presenter call the login button makes. This activity
 * handles clicks and input focus changes itself. LoginPresenter does the actual work and reports
 * back through the IUserLoginView callbacks, which either open the main, business-open or join
 * screen (each then finishing this one) or drive the SMS button's disabled countdown. The
 * agreement line is turned into tappable spans that open web pages.
 */
package com.valmelia.housekeeping.merchant.ui.user;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.LoginInfo;
import com.valmelia.housekeeping.merchant.databinding.UserLoginActivityBinding;
import com.valmelia.housekeeping.merchant.ui.business.BusinessOpenActivity;
import com.valmelia.housekeeping.merchant.ui.common.WebViewActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.user.ivew.IUserLoginView;
import com.valmelia.housekeeping.merchant.ui.user.presenter.LoginPresenter;
import com.valmelia.housekeeping.merchant.utils.SpanableHelper;

/**
 * 登录页面
 */

public class UserLoginActivity extends BaseActivity<UserLoginActivityBinding, LoginPresenter> implements View.OnClickListener, View.OnFocusChangeListener, IUserLoginView {

    //登录类型，1.账号密码登录，2.手机验证码登录
    private int loginType = 1;
    /**
     * Starts false and is flipped by each tap on the agreement checkbox; its value picks the
     * checkbox image.
     */
    public boolean mIsProtocolAgree = false;

    @Override
    protected void initView() {
        // All clickable views share onClick, which branches on the view id.
        binding.tvEntJoin.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvLoginBtPwd.setOnClickListener(this);
        binding.tvLoginByCode.setOnClickListener(this);
        binding.ivProtocolCheck.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);

        // The three inputs share onFocusChange, which moves the highlighted border between the
        // phone row and the credential rows.
        binding.etMobile.setOnFocusChangeListener(this);
        binding.etSmsCode.setOnFocusChangeListener(this);
        binding.etPwd.setOnFocusChangeListener(this);
        setUserAgreementUI();
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the SMS countdown before teardown so no tick or finish callback touches views of
        // a destroyed screen.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ent_join: //入驻商家
                startActivity(BusinessJoinActivity.class);
                break;
            case R.id.tv_get_code: //获取短信验证码
                mPresenter.getVerifyCode();
                break;
            case R.id.tv_login: //登录事件
                // loginType is only set to 1 or 2, by the two mode tabs; for example, after
                // tapping the code tab it is 2 and the login button calls verifyCodeLogin.
                if(loginType == 1){
                    mPresenter.passwordLogin();
                }else if(loginType == 2){
                    mPresenter.verifyCodeLogin();
                }
                break;
            case R.id.tv_login_bt_pwd: //账号密码登录
                // Tapping the already active tab returns early and skips the restyle.
                if(loginType == 1){
                    return;
                }

                loginType = 1;

                // The active tab becomes black, 15dp and fake bold, while the other drops to grey,
                // 14dp and regular; the code-tab branch below mirrors this.
                binding.tvLoginBtPwd.setTextColor(ContextCompat.getColor(this, R.color.app_color_black));
                binding.tvLoginBtPwd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                binding.tvLoginBtPwd.getPaint().setFakeBoldText(true);

                binding.tvLoginByCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.tvLoginByCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                binding.tvLoginByCode.getPaint().setFakeBoldText(false);

                //显示密码框
                binding.llLoginByPwd.setVisibility(View.VISIBLE);
                // Only one credential row is shown at a time; GONE also removes the hidden row
                // from layout, so no gap is left.
                binding.llLoginByCode.setVisibility(View.GONE);
                break;
            case R.id.tv_login_by_code: //验证码登录
                if(loginType == 2){
                    return;
                }

                loginType = 2;

                binding.tvLoginByCode.setTextColor(ContextCompat.getColor(this, R.color.app_color_black));
                binding.tvLoginByCode.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                binding.tvLoginByCode.getPaint().setFakeBoldText(true);

                binding.tvLoginBtPwd.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
                binding.tvLoginBtPwd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                binding.tvLoginBtPwd.getPaint().setFakeBoldText(false);

                //显示验证码框
                binding.llLoginByPwd.setVisibility(View.GONE);
                binding.llLoginByCode.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_protocol_check: //同意
                mIsProtocolAgree = !mIsProtocolAgree;

                // Checked icon when the toggled flag is true, normal icon when false.
                binding.ivProtocolCheck.setImageResource(mIsProtocolAgree ? R.mipmap.ic_search_address_poi_checkbox : R.mipmap.ic_search_address_poi_checkbox_normal);
                break;
            case R.id.tv_forget_pwd: //忘记密码
                startActivity(UpdatePasswordActivity.class);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_sms_code:
            case R.id.et_pwd:
                // Focus on either credential field greys the phone row and colours both credential
                // rows, hidden one included, so the highlight is already right after a mode
                // switch.
                binding.roundLinearLayout.getDelegate().setStrokeColor(ContextCompat.getColor(UserLoginActivity.this, R.color.color_cccccc));
                binding.llLoginByCode.getDelegate().setStrokeColor(ContextCompat.getColor(UserLoginActivity.this, R.color.app_primary_color));
                binding.llLoginByPwd.getDelegate().setStrokeColor(ContextCompat.getColor(UserLoginActivity.this, R.color.app_primary_color));
                break;
            case R.id.et_mobile:
                binding.roundLinearLayout.getDelegate().setStrokeColor(ContextCompat.getColor(UserLoginActivity.this, R.color.app_primary_color));
                binding.llLoginByCode.getDelegate().setStrokeColor(ContextCompat.getColor(UserLoginActivity.this, R.color.color_cccccc));
                binding.llLoginByPwd.getDelegate().setStrokeColor(ContextCompat.getColor(UserLoginActivity.this, R.color.color_cccccc));
                break;
        }
    }

    /***
     * 用户协议
     */
    private void setUserAgreementUI() {
        // Built from the text already in the view; each keyword passed below comes from string
        // resources and is given the primary colour and a click span.
        SpannableStringBuilder sp = new SpannableStringBuilder(binding.tvProtocolAgree.getText().toString());
        SpanableHelper.setKeyWordClickable(sp, getString(R.string.app_login_protocol), ContextCompat.getColor(this, R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The web page opens titled with the same keyword that was tapped.
                WebViewActivity.show(UserLoginActivity.this, getString(R.string.app_login_protocol), "https://shop.merchant.example/content.html?type=1");
            }
        });
        SpanableHelper.setKeyWordClickable(sp, getString(R.string.app_login_private_agreement), ContextCompat.getColor(this, R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.show(UserLoginActivity.this, getString(R.string.app_login_private_agreement), "https://shop.merchant.example/sjys.html");
            }
        });
        // LinkMovementMethod is what lets the ClickableSpans react to taps; without it the
        // keywords would only be coloured.
        binding.tvProtocolAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocolAgree.setText(sp);
    }

    @Override
    public void onBusinessOpenSuccess(LoginInfo loginInfo) {
        startActivity(BusinessOpenActivity.class);
        finish();
    }

    @Override
    public void onChooseRoleSuccess(LoginInfo loginInfo) {
        // Hands the returned login info on to the join screen, then closes login.
        BusinessJoinActivity.goIntent(mActivity,loginInfo);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        showToast("登录成功");
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        showToast("短信验证码发送成功");
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long second) {
        // The label is rebuilt on every tick from the seconds the presenter passes, e.g. 59, then
        // 58, down to the finish callback.
        binding.tvGetCode.setText("剩余" + second + "秒");
    }

    @Override
    public void onTimerFinish() {
        // Undoes onVerifyCodeSendSuccess: the button is enabled again, shows its resource text and
        // turns black.
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setText(R.string.app_get_sms_code);
        binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.app_color_black));
    }
}
