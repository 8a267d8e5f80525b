/*
 * Shows the refuse reason from the passed shop data and lets the merchant start verification
 * again. The commit button opens StoreVerifyActivity with the same data and closes this screen.
 * The data is read in initData after the base call, and the reason line stays unset when no data
 * was passed.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopInfoData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreVerifyFailedBinding;

public class StoreVerifyFailedActivity extends BaseActivity<StoreVerifyFailedBinding, BasePresenter> {

    private static final String DATA = "data";
    private ShopApiShopInfoData data;

    public static void show(Context context, ShopApiShopInfoData data) {
        Intent intent = new Intent(context, StoreVerifyFailedActivity.class);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        super.initTitleBar(this.binding.bar);
    }

    @Override
    protected void initView() {
        binding.bar.tvActivityTitle.setText("企业/公司认证");
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The original data goes along so the verify form is prefilled, and finish keeps
                // this screen out of the back stack.
                StoreVerifyActivity.goIntent(mActivity, data);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        data = (ShopApiShopInfoData) getIntent().getSerializableExtra(DATA);
        if (data != null) {
            binding.tvRefuse.setText("拒绝理由：" + data.getRefuseReason());
        }
    }
}
