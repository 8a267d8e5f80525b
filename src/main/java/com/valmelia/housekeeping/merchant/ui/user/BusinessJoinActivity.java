/*
 * Asks the user to pick a merchant type, then either starts registration or saves the type for an
 * account that is already signed in. Clicking a card stores the choice in merchantType and toggles
 * the check icon and frame stroke. The next button picks its path from the LoginInfo extra and the
 * session in UserUtils. The save path goes through BusinessJoinActivityPresenter and returns in
 * onSaveMerchantTypeSuccess, which routes to shop opening or the main screen.
 */
package com.valmelia.housekeeping.merchant.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.LoginInfo;
import com.valmelia.housekeeping.merchant.constant.MerchantType;
import com.valmelia.housekeeping.merchant.databinding.BusinessJoinActivityBinding;
import com.valmelia.housekeeping.merchant.ui.business.BusinessOpenActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.user.ivew.IBusinessJoinActivityView;
import com.valmelia.housekeeping.merchant.ui.user.presenter.BusinessJoinActivityPresenter;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/***
 * @describe 加入商户
 */
public class BusinessJoinActivity extends BaseActivity<BusinessJoinActivityBinding, BusinessJoinActivityPresenter> implements IBusinessJoinActivityView {
    /**
     * May be null when the screen is started without a LoginInfo. The next button treats that as
     * an unregistered user.
     */
    private LoginInfo loginInfo;
    private static final String EXTRA_LOGIN_INFO = "extra_login_info";

    public static void goIntent(Context context, LoginInfo loginInfo) {
        Intent intent = new Intent(context, BusinessJoinActivity.class);
        intent.putExtra(EXTRA_LOGIN_INFO, loginInfo);
        context.startActivity(intent);
    }

    /**
     * Null until a card is clicked. The next button will not continue while it is null.
     */
    private MerchantType merchantType;

    @Override
    protected boolean getIntentData() {
        // There is no null check here. A missing extra leaves loginInfo null, and onClick handles
        // that case later.
        loginInfo = (LoginInfo) getIntent().getSerializableExtra(EXTRA_LOGIN_INFO);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.rlNormal.setOnClickListener(this::onClick);
        binding.rlFranchisee.setOnClickListener(this::onClick);
        binding.tvNext.setOnClickListener(this::onClick);
    }

    @Override
    protected BusinessJoinActivityPresenter getPresenter() {
        return new BusinessJoinActivityPresenter(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_normal://普通商户
                // Clicking the card that is already selected returns early and leaves the UI
                // unchanged.
                if (merchantType == MerchantType.BUSINESS) {
                    return;
                }
                merchantType = MerchantType.BUSINESS;
                binding.ivNormalSelected.setVisibility(View.VISIBLE);
                binding.ivFranchiseeSelected.setVisibility(View.GONE);
                // The selected card gets stroke width 1 and the other gets 0, so only the chosen
                // card is framed.
                binding.llNormal.getDelegate().setStrokeWidth(1);
                binding.llFranchisee.getDelegate().setStrokeWidth(0);
                break;
            case R.id.rl_franchisee://企业代理商
                if (merchantType == MerchantType.FRANCHISEE) {
                    return;
                }
                merchantType = MerchantType.FRANCHISEE;
                binding.ivNormalSelected.setVisibility(View.GONE);
                binding.ivFranchiseeSelected.setVisibility(View.VISIBLE);
                binding.llNormal.getDelegate().setStrokeWidth(0);
                binding.llFranchisee.getDelegate().setStrokeWidth(1);
                break;
            case R.id.tv_next:
                if (merchantType == null) {
                    showToast("请选择商户类型");
                    return;
                }
                // Registration is needed when any of three conditions holds: no LoginInfo, a
                // merchant id of 0, or an empty token. For example, a LoginInfo extra with a
                // stored token but merchant id 0 still goes to BusinessBindMobileActivity with the
                // chosen type.
                if (loginInfo == null || UserUtils.getInstance().getMerchantId() == 0 || TextUtils.isEmpty(UserUtils.getInstance().getToken())) {//未注册的用户
                    BusinessBindMobileActivity.show(mActivity, merchantType);
                    finish();
                } else {//已登录成功的用户，需要保存商户类型
                    // Only a user with a LoginInfo, a non-zero merchant id and a token reaches
                    // this branch.
                    saveMerchantType();
                }
                break;
            default:
                break;
        }
    }

    /**
     * loginInfo is read without a null check. Within this class, the save is requested only from
     * the onClick branch where loginInfo is non-null.
     */
    @Override
    public void onSaveMerchantTypeSuccess(int type) {
        // Both paths keep the chosen type. An empty shop name or empty shop types sends the user
        // to open a shop first; no other session values are written on that path.
        UserUtils.getInstance().setMerchantType(type);
        if (TextUtils.isEmpty(loginInfo.getShopName()) || TextUtils.isEmpty(loginInfo.getShopTypes())) {
            startActivity(BusinessOpenActivity.class);
        } else {
            // The path with an existing shop also writes status and open flag before entering
            // MainActivity.
            UserUtils.getInstance().setStatus(-1);
            UserUtils.getInstance().setOpenShop(true);
            startActivity(MainActivity.class);
        }
        finish();
    }

    /**
     * 保存用户类型
     */
    private void saveMerchantType() {
        // merchantType is non-null here because onClick returns earlier when no card is selected.
        // Both values are sent as strings, with the type taken from merchantType.value().
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        map.put("type", String.valueOf(merchantType.value()));
        mPresenter.saveMerchantType(map);
    }
}
