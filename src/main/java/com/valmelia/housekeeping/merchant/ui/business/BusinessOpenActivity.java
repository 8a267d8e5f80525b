/*
 * A quick shop-opening form for a logged-in merchant. It shows the merchant name, sends the user
 * to BusinessStoreTypeActivity to pick categories, toggles an agreement checkbox and submits
 * through the presenter. The chosen categories come back as a MerchantTypeEvent, whose ids are
 * stored in classifyId and whose names are shown in tvType. On success it updates UserUtils, opens
 * MainActivity and closes itself.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.BusinessOpenQuickActivityBinding;
import com.valmelia.housekeeping.merchant.event.MerchantTypeEvent;
import com.valmelia.housekeeping.merchant.ui.business.iview.IBusinessOpenView;
import com.valmelia.housekeeping.merchant.ui.business.presenter.BusinessOpenPresenter;
import com.valmelia.housekeeping.merchant.ui.common.WebViewActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.utils.SpanableHelper;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessOpenActivity extends BaseActivity<BusinessOpenQuickActivityBinding, BusinessOpenPresenter> implements IBusinessOpenView {

    /**
     * Starts false and is flipped by each tap on the checkbox in onClick.
     */
    public boolean mIsProtocolAgree = false;

    /**
     * The comma-wrapped id string from the category screen, for example ",3,7,". It is null until
     * a MerchantTypeEvent arrives.
     */
    public String classifyId;



    @Override
    protected boolean getIntentData() {
        // A merchant id of 0 or an empty token counts as not logged in. The screen then shows a
        // toast, finishes and returns false instead of continuing setup.
        if(UserUtils.getInstance().getMerchantId()==0||TextUtils.isEmpty(UserUtils.getInstance().getToken())){
            showToast("请去登录或注册后进行此操作");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding topBinds) {
        super.initTitleBar(binding.bar);
    }

    @Override
    protected void initView() {
        binding.merchantName.setText(UserUtils.getInstance().getMerchantName());
        binding.bar.tvActivityTitle.setText("快速开店");
        binding.typeView.setOnClickListener(this::onClick);
        binding.ivProtocolCheck.setOnClickListener(this::onClick);
        binding.tvOpen.setOnClickListener(this::onClick);
        setMerchantAgreementUI();
    }

    private void setMerchantAgreementUI() {
        // The spans are added to the layout's own text, so both keyword strings must appear in it
        // to become clickable.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(binding.tvProtocolAgree.getText().toString());
        SpanableHelper.setKeyWordClickable(spannableString, "《商户发布规范协议》", ContextCompat.getColor(this, R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.show(BusinessOpenActivity.this, "商户发布规范协议", "https://shop.merchant-app.example/content.html?type=3");
            }
        });
        SpanableHelper.setKeyWordClickable(spannableString, "《商户合作协议》", ContextCompat.getColor(this, R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.show(BusinessOpenActivity.this, "商户合作协议", "https://shop.merchant-app.example/content.html?type=4");
            }
        });
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.tvProtocolAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocolAgree.setText(spannableString);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.typeView:
                startActivity(BusinessStoreTypeActivity.class);
                break;
            case R.id.iv_protocol_check:
                // Only the flag and the icon change here.
                mIsProtocolAgree = !mIsProtocolAgree;
                binding.ivProtocolCheck.setImageResource(mIsProtocolAgree ? R.mipmap.ic_search_address_poi_checkbox : R.mipmap.ic_search_address_poi_checkbox_normal);
                break;
            case R.id.tv_open:
                // Submission is delegated to the presenter with no arguments.
                mPresenter.saveStoreNameAndClassify();
                break;
        }
    }

    @Override
    protected BusinessOpenPresenter getPresenter() {
        return new BusinessOpenPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration happens in initData, so category events are received from then on.
        EventBus.getDefault().register(this);
    }

    /**
     * With sticky = true, a sticky-posted MerchantTypeEvent is also delivered at registration, and
     * ordinary posts, like the one BusinessStoreTypeActivity sends, arrive as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMerchantType(MerchantTypeEvent event) {
        // For example, the name ",A,B," is shown as "A、B".
        classifyId = event.getId();
        // The name list comes wrapped in leading and trailing commas
        binding.tvType.setText(
                event.getName().substring(1, event.getName().length() - 1).replace(",", "、")
        );
    }

    @Override
    public void onShopOpenSuccess() {
        // The status and open-shop flag are stored before MainActivity starts, so that screen
        // reads the new values.
        UserUtils.getInstance().setStatus(-1);
        UserUtils.getInstance().setOpenShop(true);
        startActivity(MainActivity.class);
        finish();
    }
}
