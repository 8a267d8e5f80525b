/*
 * Shows a technician's order statistics and a paged list of their completed orders, filtered
 * either over all time or by one chosen month. A refresh first requests the statistics. The
 * statistics callback then requests a page of records, and the records callback appends them and
 * ends or continues load-more paging. Both requests build their filters from the same shared state
 * (the radio selection, the month string and techId), so the totals and the list always match. The
 * filter radio group, the month picker and load-more are the three triggers that change that
 * state.
 */
package com.valmelia.housekeeping.merchant.ui.tech;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.CompleteService;
import com.valmelia.housekeeping.merchant.bean.TechOrderStatistics;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.TechTransactionRecordActivityBinding;
import com.valmelia.housekeeping.merchant.ui.tech.adapter.TransactionOrderRecordAdapter;
import com.valmelia.housekeeping.merchant.ui.tech.iview.ITechTransactionRecordView;
import com.valmelia.housekeeping.merchant.ui.tech.presenter.TechTransactionRecordPresenter;
import com.valmelia.housekeeping.merchant.utils.DateUtils;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.StringUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.widget.WheelDatePicker;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechTransactionRecordActivity
        extends BaseActivity<TechTransactionRecordActivityBinding, TechTransactionRecordPresenter>
        implements ITechTransactionRecordView {

    private static final String EXTRA_TECH_ID = "extra_tech_id";
    /**
     * Falls back to 0 when the intent has no technician ID extra.
     */
    private int techId;
    private TransactionOrderRecordAdapter incomeOrderRecordAdapter;
    /**
     * One-based page index sent with each record request. It is reset to 1 on refresh and
     * incremented by load-more.
     */
    private int pageNum = 1;
    private final int pageSize = 20;
    /**
     * Month text produced by DateUtils.yyyymmSdf, shown on screen and sent as monthStr when the
     * month filter is on.
     */
    private String date;
    /**
     * Recreated each time the picker is opened, and dismissed from its own confirm button.
     */
    private ApplicationDialog mdChooseDateDialog;
    private View emptyView;

    public static void goIntent(Context context, int techId) {
        Intent intent = new Intent(context, TechTransactionRecordActivity.class);
        intent.putExtra(EXTRA_TECH_ID, techId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        techId = getIntent().getIntExtra(EXTRA_TECH_ID, 0);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The default is set before the listener is registered, so it triggers no refresh. A
        // refresh at this point would also reach the adapter, which is not created until later in
        // this method.
        binding.all.setChecked(true);
        binding.time.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.month) {
                binding.dateView.setVisibility(View.VISIBLE);
            } else {
                binding.dateView.setVisibility(View.GONE);
            }
            // Every filter switch reloads from the first page, including the switch to month using
            // the month already stored.
            onRefresh();
        });
        // The filter starts on the current month, so choosing the month option works without
        // opening the picker.
        date = DateUtils.yyyymmSdf.format(new Date());
        binding.date.setText(date);

        binding.transactionRecordRv.setLayoutManager(new LinearLayoutManager(mActivity));
        incomeOrderRecordAdapter = new TransactionOrderRecordAdapter();
        incomeOrderRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Load-more fetches only the next page of records; the statistics are not requested
            // again.
            pageNum++;
            selectIncomeOrderRecord();
        });
        binding.transactionRecordRv.setAdapter(incomeOrderRecordAdapter);
        binding.transactionRecordRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(0)
                .color(Color.TRANSPARENT)
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        binding.chooseDate.setOnClickListener(v -> buildChooseDateDialog());
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        super.initTitleBar(binding.bar);
    }

    @Override
    protected TechTransactionRecordPresenter getPresenter() {
        return new TechTransactionRecordPresenter(this);
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onGetTechOrderStatisticsSuccess(TechOrderStatistics techOrderStatistics) {
        if (techOrderStatistics != null) {
            binding.orderAmount.setText(StringUtils.moneyFormat(techOrderStatistics.getOrderMoney(), true));
            binding.incomeAmount.setText(StringUtils.moneyFormat(techOrderStatistics.getOrderRateMoney(), true));
            binding.orderNumber.setText(String.valueOf(techOrderStatistics.getCount()));
        }

        // The record list is requested even when no statistics came back, so the list still loads.
        selectIncomeOrderRecord();
    }

    @Override
    public void onGetTechOrderSuccess(List<CompleteService> completeServices) {
        int size = 0;
        if (completeServices != null) {
            size = completeServices.size();
            incomeOrderRecordAdapter.addData(completeServices);
        }

        // A short page means there is no more data. With pageSize 20, a page of 20 keeps load-more
        // active, while 13 (or a null list, counted as 0) ends it.
        if (size < pageSize) {
            incomeOrderRecordAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            incomeOrderRecordAdapter.getLoadMoreModule().loadMoreComplete();
        }

        if (emptyView != null) {
            incomeOrderRecordAdapter.removeFooterView(emptyView);
        }
        // The empty footer is based on all accumulated items, not just this page, so it only
        // appears when page 1 itself is empty.
        if (incomeOrderRecordAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.empty_view, binding.transactionRecordRv, false);
            incomeOrderRecordAdapter.addFooterView(emptyView);
        }
        incomeOrderRecordAdapter.notifyDataSetChanged();
    }

    private void onRefresh() {
        // Refreshing starts with the statistics request, and the first page of records follows
        // from its callback.
        pageNum = 1;
        // drop the records of the previous filter before loading the first page again
        incomeOrderRecordAdapter.getData().clear();
        incomeOrderRecordAdapter.notifyDataSetChanged();
        selectTechIncomeData();
    }

    private void selectTechIncomeData() {
        Map<String, Object> params = new HashMap<>();
        // Leaving monthStr out is how the all-time filter is expressed; only the month option adds
        // it.
        if (binding.time.getCheckedRadioButtonId() == R.id.month) {
            params.put("monthStr", date);
        }
        params.put("shopId", UserUtils.getInstance().getMerchantId());
        params.put("workUserId", techId);
        mPresenter.selectTechIncomeData(params);
    }

    private void selectIncomeOrderRecord() {
        Map<String, Object> params = new HashMap<>();
        if (binding.time.getCheckedRadioButtonId() == R.id.month) {
            params.put("monthStr", date);
        }
        params.put("shopId", UserUtils.getInstance().getMerchantId());
        params.put("workUserId", techId);
        // Adds the same filter as the statistics request, plus paging with the current pageNum and
        // the fixed size of 20.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        mPresenter.selectIncomeOrderRecord(params);
    }

    private void buildChooseDateDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.choose_date_dialog_view, null);

        WheelDatePicker datePicker = view.findViewById(R.id.datePicker);
        if (date != null) {
            // Appending "-01" turns the stored month into a full date, so the picker opens on the
            // currently chosen month.
            datePicker.setDefaultCheck(date + "-01");
        }
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            // The field already holds the dialog by the time this click can run, because it is
            // assigned right after this listener is set.
            mdChooseDateDialog.dismiss();
            // The picker's value replaces the shared month, and the refresh that follows reloads
            // both statistics and records for it.
            date = datePicker.getDate();
            binding.date.setText(date);
            onRefresh();
        });

        mdChooseDateDialog = new ApplicationDialog.Builder(this)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
