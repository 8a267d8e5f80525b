/*
 * Lets a merchant browse services and join them. initData requests the merchant's service types,
 * and the EventBus handler for that reply fills the left category list. It then selects the first
 * category and that category's first tag, and calls onRefresh to load page 1 of joinable services
 * for that pair. Choosing a category or tag changes the selection and reloads. Scrolling to the
 * end requests the next page with the same ids, and each page is appended in
 * onShopApiServicesPageCanAllianceEvent. pageNum is shared between refresh and load-more. Tapping
 * a row opens ServiceDetailActivity, and joining goes through the presenter, with
 * onShopApiServicesJoinEvent updating the joined row.
 */
package com.valmelia.housekeeping.merchant.ui.service;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.ServiceDirectJoinActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.ShopApiServicesPageCanAllianceEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopServiceTypesEvent;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.service.adapter.ServiceDirectAdapter;
import com.valmelia.housekeeping.merchant.ui.service.adapter.ServiceDirectLeftAdapter;
import com.valmelia.housekeeping.merchant.ui.service.adapter.ServiceTagAdapter;
import com.valmelia.housekeeping.merchant.ui.service.presenter.ServiceDirectJoinPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceDirectJoinActivity extends BaseActivity<ServiceDirectJoinActivityBinding, ServiceDirectJoinPresenter> {

    /**
     * Sent as the page size with every request. A returned page with fewer items than this is
     * treated as the last page.
     */
    private static final Integer pageSize = 15;
    /**
     * The next page to request. onRefresh resets it to 1 and load-more increments it before
     * sending, so the first load-more after a refresh asks for page 2.
     */
    private Integer pageNum = 1;
    private ServiceDirectLeftAdapter mLeftAdapter;
    private ServiceTagAdapter mTagAdapter;
    private ServiceDirectAdapter mAdapter;


    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding titleLayout) {
        super.initTitleBar(binding.bar);
    }

    @Override
    protected void initView() {
        // Registers the Subscribe handlers below. This must happen before initData's request so
        // that its reply event is delivered here.
        EventBus.getDefault().register(this);
        binding.bar.tvActivityTitle.setText("加入直选");
        mLeftAdapter = new ServiceDirectLeftAdapter();
        binding.rvLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvLeft.setAdapter(mLeftAdapter);
        // Choosing a category rebuilds the tag row from that category's children. It selects the
        // first tag, or -1 when there are none, and reloads. With -1, onRefresh clears the list
        // and sends no request.
        mLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            mLeftAdapter.setSelectedIndex(position);
            mTagAdapter.getData().clear();
            if (mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getChildList() != null) {
                mTagAdapter.addData(mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getChildList());
            }
            mTagAdapter.notifyDataSetChanged();
            if (mTagAdapter.getItemCount() > 0) {
                mTagAdapter.setSelectedIndex(0);
            } else {
                mTagAdapter.setSelectedIndex(-1);
            }
            onRefresh();
        });

        mTagAdapter = new ServiceTagAdapter();
        binding.rvTag.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvTag.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(1)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
        binding.rvTag.setAdapter(mTagAdapter);
        mTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            mTagAdapter.setSelectedIndex(position);
            onRefresh();
        });

        mAdapter = new ServiceDirectAdapter();
        binding.rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvContent.setAdapter(mAdapter);
        // Load-more uses the currently selected category and tag ids with the incremented pageNum.
        // The reply comes back through onShopApiServicesPageCanAllianceEvent.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() ->
                NetworkRequestUtil.shopApiServicesPageCanAlliance(
                        String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(), ++pageNum, pageSize,
                        UserUtils.getInstance().getMerchantId(), mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getId(),
                        mTagAdapter.getItem(mTagAdapter.getSelectedIndex()).getId(), mActivity));
        // Opens the detail screen for the tapped row's service id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> ServiceDetailActivity.goIntent(mActivity, mAdapter.getItem(position).getId()));
        // Only a click on the join button starts a join. The row position is passed along so the
        // result can update that single row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_join) {
                mPresenter.joinService(String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(), String.valueOf(mAdapter.getItem(position).getId()), UserUtils.getInstance().getMerchantId(), position);
            }
        });
    }

    @Override
    protected ServiceDirectJoinPresenter getPresenter() {
        return new ServiceDirectJoinPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        NetworkRequestUtil.shopApiShopServiceTypes(
                String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(),
                UserUtils.getInstance().getMerchantId(),
                mActivity
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiShopServiceTypesEvent(ShopApiShopServiceTypesEvent event) {
        if (event.getData() != null) {
            // Categories are added to whatever the adapter already holds.
            mLeftAdapter.addData((List) event.getData());
            mLeftAdapter.notifyDataSetChanged();
            if (mLeftAdapter.getItemCount() > 0) {
                mLeftAdapter.setSelectedIndex(0);
            }
            // The count check keeps getItem from being called when no category was loaded. The
            // tags shown are the first category's children.
            if (mLeftAdapter.getItemCount() > 0 && mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getChildList() != null) {
                mTagAdapter.addData(mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getChildList());
            }
            mTagAdapter.notifyDataSetChanged();
            if (mTagAdapter.getItemCount() > 0) {
                mTagAdapter.setSelectedIndex(0);
            }
            // onRefresh requests page 1 only when both a category and a tag are selected.
            onRefresh();
        } else {
            // Null data is treated as a failure, and the event's message is shown instead.
            showToast(event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiServicesPageCanAllianceEvent(ShopApiServicesPageCanAllianceEvent event) {
        // size stays 0 when data is null, so a failed page also ends paging. For example, 15 items
        // keep load-more active, while 7 items or null data call loadMoreEnd(false).
        int size = 0;
        if (event.getData() != null) {
            List data = (List) event.getData();
            size = data.size();
            mAdapter.addData(data);
        }
        mAdapter.notifyDataSetChanged();
        if (size < pageSize) {
            mAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void onShopApiServicesJoinEvent(int position) {
        // A plain string event is posted for any subscriber that reloads on it. Only this row is
        // then marked joined and redrawn, so the rest of the list keeps its state.
        EventBus.getDefault().post("event_name_refresh_service_list");
        showToast("加入成功");
        mAdapter.getItem(position).setJoin(true);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * The list is reset to page 1 and emptied before the selection is checked. A missing category
     * or tag therefore leaves an empty list and sends no request.
     */
    public void onRefresh() {
        pageNum = 1;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        if (mLeftAdapter.getSelectedIndex() == -1) {
            return;
        }
        if (mTagAdapter.getSelectedIndex() == -1) {
            return;
        }
        NetworkRequestUtil.shopApiServicesPageCanAlliance(
                String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(), pageNum, pageSize,
                UserUtils.getInstance().getMerchantId(), mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getId(),
                mTagAdapter.getItem(mTagAdapter.getSelectedIndex()).getId(), mActivity);
    }
}
