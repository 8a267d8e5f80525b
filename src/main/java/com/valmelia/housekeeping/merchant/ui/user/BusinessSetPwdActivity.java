/*
 * Lets a newly registered merchant set a login password, then sends them on to open a shop. Entry
 * needs a stored merchant id and token in UserUtils; without them the screen toasts and closes.
 * The screen wires focus highlighting, an agreement checkbox toggle, and a next button that asks
 * BusinessSetPwdPresenter to set the password. The presenter reports back through
 * onPasswordSetSuccess. The agreement text carries two clickable keywords that open
 * WebViewActivity pages.
 */
package com.valmelia.housekeeping.merchant.ui.user;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.databinding.BusinessSettingPwdActivityBinding;
import com.valmelia.housekeeping.merchant.ui.business.BusinessOpenActivity;
import com.valmelia.housekeeping.merchant.ui.common.WebViewActivity;
import com.valmelia.housekeeping.merchant.ui.user.ivew.IBusinessSetPwdView;
import com.valmelia.housekeeping.merchant.ui.user.presenter.BusinessSetPwdPresenter;
import com.valmelia.housekeeping.merchant.utils.SpanableHelper;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

/***
 * @describe 商户设置登录密码
 */
public class BusinessSetPwdActivity extends BaseActivity<BusinessSettingPwdActivityBinding, BusinessSetPwdPresenter> implements IBusinessSetPwdView {
    /**
     * Starts unchecked and flips on each tap of the checkbox icon. The presenter call in onClick
     * takes no arguments, so this public flag is the only record of the choice in this class.
     */
    public boolean mIsProtocolAgree = false; //是否同意用户协议

    @Override
    protected boolean getIntentData() {
        // This is the same session state that BusinessBindMobileActivity stores from the
        // registration result before opening this screen.
        if (UserUtils.getInstance().getMerchantId() == 0 || TextUtils.isEmpty(UserUtils.getInstance().getToken())) {
            showToast("请去登录或注册后进行此操作");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.etPwd.setOnFocusChangeListener(this::onFocusChange);
        binding.etRepwd.setOnFocusChangeListener(this::onFocusChange);
        binding.ivProtocolCheck.setOnClickListener(this::onClick);
        binding.tvNext.setOnClickListener(this::onClick);
        setUserAgreementUI();
    }

    @Override
    protected BusinessSetPwdPresenter getPresenter() {
        return new BusinessSetPwdPresenter(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_protocol_check:
                mIsProtocolAgree = !mIsProtocolAgree;
                // The icon swaps between the checked and normal images to match the flag.
                binding.ivProtocolCheck.setImageResource(mIsProtocolAgree ? R.mipmap.ic_search_address_poi_checkbox : R.mipmap.ic_search_address_poi_checkbox_normal);
                break;
            case R.id.tv_next:
                // The click passes nothing. Neither the password fields nor the agreement flag are
                // handed over at this point.
                mPresenter.setLoginPassword();
                break;
            default:
                break;
        }
    }

    /**
     * As on the bind-mobile screen, the focused flag is ignored. Focus on either field highlights
     * that field and greys the other.
     */
    public void onFocusChange(View view, boolean focused) {
        switch (view.getId()) {
            case R.id.et_pwd:
                binding.llPwd.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.llRepwd.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.color_cccccc));
                break;
            case R.id.et_repwd:
                binding.llPwd.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.color_cccccc));
                binding.llRepwd.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
            default:
                break;
        }
    }

    /**
     * 注册并同意用户协议UI变化
     */
    private void setUserAgreementUI() {
        // Starts from the full agreement sentence. Each SpanableHelper call passes one keyword,
        // the primary color and its own ClickableSpan, first for the user agreement and then for
        // the privacy agreement.
        SpannableStringBuilder spanString = new SpannableStringBuilder(getString(R.string.app_login_agree_protocol));
        SpanableHelper.setKeyWordClickable(spanString, getString(R.string.app_login_protocol), ContextCompat.getColor(this, R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.show(BusinessSetPwdActivity.this, "用户协议", "https://shop.merchant-app.example/content.html?type=1");
            }
        });
        SpanableHelper.setKeyWordClickable(spanString, getString(R.string.app_login_private_agreement), ContextCompat.getColor(this, R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.show(BusinessSetPwdActivity.this, "隐私协议", "https://shop.merchant-app.example/sjys.html");
            }
        });
        // LinkMovementMethod is what lets a TextView deliver taps to ClickableSpan objects.
        // Without it the keywords would be styled but would not respond.
        binding.tvProtocolAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocolAgree.setText(spanString);
    }

    @Override
    public void onPasswordSetSuccess() {
        showToast("密码设置成功");
        // The shop-opening screen follows directly, and finish drops this screen from the back
        // stack.
        startActivity(BusinessOpenActivity.class);
        finish();
    }
}
