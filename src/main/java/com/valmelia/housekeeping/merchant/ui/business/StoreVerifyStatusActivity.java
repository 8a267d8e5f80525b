/*
 * Shows a fixed status screen with one behavior: a back button that finishes it and returns to
 * whichever screen started it. The title bar comes from this screen's own layout.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.view.View;

import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreVerifyIngViewBinding;

public class StoreVerifyStatusActivity extends BaseActivity<StoreVerifyIngViewBinding, BasePresenter> {
    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        super.initTitleBar(this.binding.bar);
    }

    @Override
    protected void initView() {
        binding.tvBackToStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
