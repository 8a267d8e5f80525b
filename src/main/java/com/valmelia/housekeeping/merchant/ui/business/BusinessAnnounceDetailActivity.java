/*
 * Shows the title, creation date and content of one announcement passed in through the Intent, and
 * closes at once when none arrives.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.content.Context;
import android.content.Intent;

import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.ShopApiNoticePageData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.BusinessAnnounceDetailActivityBinding;

/**
 * 公告详情
 */
public class BusinessAnnounceDetailActivity extends BaseActivity<BusinessAnnounceDetailActivityBinding, BasePresenter> {

    private static final String EXTRA_NOTICE = "extra_notice";

    private ShopApiNoticePageData notice;

    /**
     * The notice travels as a Serializable extra under EXTRA_NOTICE.
     */
    public static void goIntent(Context context, ShopApiNoticePageData notice) {
        Intent intent = new Intent(context, BusinessAnnounceDetailActivity.class);
        intent.putExtra(EXTRA_NOTICE, notice);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        notice = (ShopApiNoticePageData) getIntent().getSerializableExtra(EXTRA_NOTICE);
        // Without a notice there is nothing to show, so the screen shows a toast, finishes and
        // returns false instead of the base result.
        if (notice == null) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Fields are copied straight from the notice; createDate is shown as the string it arrives
        // as.
        binding.tvTitle.setText(notice.getTitle());
        binding.tvTime.setText(notice.getCreateDate());
        binding.tvContent.setText(notice.getContent());
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        // Passes this activity's own bar binding instead of the parameter.
        super.initTitleBar(this.binding.bar);
    }
}
