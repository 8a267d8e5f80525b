/*
 * Lists the merchant's payment items and opens StoreMoneyPayActivity for any item whose status is
 * not 1. Items are loaded through StoreMoneyPayListPresenter on every onResume and on
 * pull-to-refresh, and onGetShopAccountEnsureSuccess rebuilds the list. Loading only happens when
 * the screen was opened as verified; otherwise only the tips view is shown, and the history link
 * is hidden. dismiss also stops the refresh spinner, so the spinner ends however loading finishes.
 */
package com.valmelia.housekeeping.merchant.ui.money;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreMoneyPayListActivityBinding;
import com.valmelia.housekeeping.merchant.ui.money.adapter.StoreMoneyPayAdapter;
import com.valmelia.housekeeping.merchant.ui.money.iview.IStoreMoneyPayListView;
import com.valmelia.housekeeping.merchant.ui.money.presenter.StoreMoneyPayListPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import java.util.List;

public class StoreMoneyPayListActivity extends BaseActivity<StoreMoneyPayListActivityBinding, StoreMoneyPayListPresenter> implements IStoreMoneyPayListView {

    private static final String EXTRA_IS_VERIFY = "extra_is_verify";

    /**
     * Read once from the intent; onResume uses it to decide whether anything is loaded.
     */
    private boolean isVerified;
    private StoreMoneyPayAdapter payAdapter;

    public static void show(Context context, boolean isVerify) {
        Intent intent = new Intent(context, StoreMoneyPayListActivity.class);
        intent.putExtra(EXTRA_IS_VERIFY, isVerify);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        isVerified = getIntent().getBooleanExtra(EXTRA_IS_VERIFY, false);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same request as onResume; the spinner is cleared in dismiss.
                selectShopAccountEnsure();
            }
        });
        binding.dataRv.setLayoutManager(new LinearLayoutManager(this));
        payAdapter = new StoreMoneyPayAdapter();
        payAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ShopApiShopAccountEnsureData item = payAdapter.getItem(position);
                // Items with status 1 ignore the tap; any other status opens the pay screen with
                // the item's remark as title, plus its money and type.
                if (item.getStatus() != 1) {
                    StoreMoneyPayActivity.goIntent(mActivity, item.getRemark(), item.getMoney(), item.getType());
                }
            }
        });
        binding.dataRv.setAdapter(payAdapter);
        // Mode 0 with a transparent 10 dp thickness gives a plain gap between rows.
        binding.dataRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(10))
                .create());
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        // Adds a right-side link to StorePayHistoryActivity; onResume hides it again for
        // unverified merchants.
        super.initTitleBar(this.binding.bar);
        this.binding.bar.tvRightTitle.setVisibility(View.VISIBLE);
        this.binding.bar.tvRightTitle.setText("缴费记录");
        this.binding.bar.tvRightTitle.setTextColor(Color.parseColor("#333333"));
        this.binding.bar.tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startActivity(StorePayHistoryActivity.class);
            }
        });
    }

    @Override
    protected StoreMoneyPayListPresenter getPresenter() {
        return new StoreMoneyPayListPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initView refreshes the list each time the user returns,
        // such as after a payment screen finishes.
        if (isVerified) {
            selectShopAccountEnsure();
        } else {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.bar.tvRightTitle.setVisibility(View.GONE);
        }
    }


    @Override
    public void dismiss() {
        // Ends pull-to-refresh whether or not a swipe started it, so the spinner never stays on
        // after a reload.
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetShopAccountEnsureSuccess( List<ShopApiShopAccountEnsureData> accountEnsureData ) {
        // Clearing first makes a reload replace the items instead of adding to them. Null lists
        // and null entries are skipped, so a list holding only nulls shows the tips view.
        payAdapter.getData().clear();
        if (accountEnsureData != null) {
            for (int i = 0; i < accountEnsureData.size(); i++) {
                if (accountEnsureData.get(i) != null) {
                    payAdapter.addData(accountEnsureData.get(i));
                }
            }
        }
        // One full refresh after all adds; the item count then decides between the list and the
        // tips view.
        payAdapter.notifyDataSetChanged();
        if (payAdapter.getItemCount() >0 ){
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.tvTips.setVisibility(View.GONE);
        }else {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.tvTips.setVisibility(View.VISIBLE);
        }
    }

    private void selectShopAccountEnsure() {
        mPresenter.selectShopAccountEnsure();
    }

}
