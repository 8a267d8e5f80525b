/*
 * Shows the merchant's service list in a swipe-refresh RecyclerView, loaded through the presenter
 * in pages of 10000, so one request usually returns everything. Results are appended to the
 * adapter, and an empty-view footer appears when the list is empty. Rows can be dragged to reorder
 * them; each drop sends the whole new order to the server. A row's toggle button, if the service
 * has passed audit, opens a confirmation dialog that asks the presenter to list or unlist it. The
 * presenter then calls back with the row position so the local status can be flipped. Posting the
 * string event_name_refresh_service_list on the event bus reloads the list from page 1.
 */
package com.valmelia.housekeeping.merchant.ui.main;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseFragment;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ServiceSortParams;
import com.valmelia.housekeeping.merchant.databinding.MainService1FragmentBinding;
import com.valmelia.housekeeping.merchant.ui.main.iview.IMainService1View;
import com.valmelia.housekeeping.merchant.ui.main.presenter.MainService1Presenter;
import com.valmelia.housekeeping.merchant.ui.service.ServiceDetailActivity;
import com.valmelia.housekeeping.merchant.ui.service.ServiceDirectJoinActivity;
import com.valmelia.housekeeping.merchant.ui.service.adapter.Service1Adapter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 服务
 */
public class MainService1Fragment extends BaseFragment<MainService1FragmentBinding, MainService1Presenter> implements IMainService1View {

    /**
     * Footer shown only while the adapter has no data; kept so it can be removed before the next
     * check.
     */
    private View emptyView;
    /**
     * One-based page index: reset to 1 by onRefresh and increased by each load-more.
     */
    private Integer pageNum = 1;
    /**
     * Also the threshold for ending load-more: a page smaller than this is treated as the last.
     */
    private static final Integer pageSize = 10000;
    /**
     * Kept in a field so the dialog's own buttons can dismiss it.
     */
    private ApplicationDialog mServiceOperateDialog;
    protected Service1Adapter mBaseAdapter;
    protected LinearLayoutManager mLayoutManager;

    @Override
    protected void initView() {
        binding.tvRightTitle.setOnClickListener(view -> startActivity(ServiceDirectJoinActivity.class));

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh clears the list and reloads page 1; the spinner is stopped in dismiss.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        ((SimpleItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);

        mLayoutManager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(mLayoutManager);

        mBaseAdapter = new Service1Adapter();
        // Dragging is enabled for every row; the listener below animates the row and saves the
        // order on drop.
        mBaseAdapter.getDraggableModule().setDragEnabled(true);
        mBaseAdapter.getDraggableModule().setOnItemDragListener(listener);
        binding.rvList.setLayoutManager(mLayoutManager);
        // Moves to the next page before requesting it, so a response is appended after the rows
        // already shown.
        mBaseAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            //加载数据
            selectService();
        });
        binding.rvList.setAdapter(mBaseAdapter);
        // Detail is opened with the service id, while sorting and the list/unlist call use
        // shopServiceId.
        mBaseAdapter.setOnItemClickListener((adapter, view, position) -> ServiceDetailActivity.goIntent(mActivity, mBaseAdapter.getItem(position).getId()));
        mBaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //点击上下架按钮
            if (view.getId() == R.id.ll_make_on) {
                // Only services with audit status 1 can be listed or unlisted; any other status
                // shows a toast and no dialog.
                if (mBaseAdapter.getItem(position).getAuditStatus() != 1) {
                    showToast("服务审核中或已被拒绝");
                    return;
                }
                //弹框
                buildServiceOperateDialog(position);
            }
        });
    }

    @Override
    protected MainService1Presenter getPresenter() {
        return new MainService1Presenter(this);
    }

    @Override
    protected void initData() {
        // Registration is needed for onEvent to receive the refresh string.
        EventBus.getDefault().register(this);
        selectService();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner when the presenter ends a request.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        // Events are plain strings; only the refresh name is acted on, and all others are ignored.
        switch (eventName) {
            case "event_name_refresh_service_list":
                //刷新
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onShopApiServicesUpOrDownAllianceEvent(int position) {
        // Flips status locally between 1 and 0 after the server call succeeds, so the row updates
        // without a reload.
        mBaseAdapter.getItem(position).setStatus(mBaseAdapter.getItem(position).getStatus() == 1 ? 0 : 1);
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetServiceSuccess(List<MerchantService> merchantServiceList) {
        int lastcount = 0;
        if (merchantServiceList != null) {
            // A null list adds nothing and counts as an empty page, which ends load-more.
            lastcount = merchantServiceList.size();
            mBaseAdapter.addData(merchantServiceList);
        }
        mBaseAdapter.notifyDataSetChanged();
        // For example, 37 returned services is fewer than 10000, so load-more ends and no further
        // page is requested.
        if (lastcount < pageSize) {
            mBaseAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mBaseAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // The old footer is removed first, so at most one empty view is attached even after
        // repeated loads.
        if (emptyView != null) {
            mBaseAdapter.removeFooterView(emptyView);
        }
        if (mBaseAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.rvList, false);
            mBaseAdapter.addFooterView(emptyView);
        }
    }

    /**
     * 下拉刷新列表数据
     */
    public void onRefresh() {
        // Resets paging and empties the adapter before the new request, so the reload does not
        // duplicate rows.
        pageNum = 1;
        mBaseAdapter.getData().clear();
        mBaseAdapter.notifyDataSetChanged();
        selectService();
    }

    /**
     * 获取服务列表
     */
    private void selectService() {
        mPresenter.selectService(pageNum, pageSize);
    }

    /**
     * 服务排序
     */
    private void sortService() {
        // Builds the order from the adapter after the drag has moved the item; positions are sent
        // 1-based, so three rows get sorts 1, 2 and 3.
        List<ServiceSortParams.ServiceSort> serviceSortList = new ArrayList<>();
        for (int i = 0; i < mBaseAdapter.getData().size(); i++) {
            ServiceSortParams.ServiceSort serviceSort = new ServiceSortParams.ServiceSort();
            serviceSort.setId(mBaseAdapter.getItem(i).getShopServiceId());
            serviceSort.setSort(i + 1);
            serviceSortList.add(serviceSort);
        }

        ServiceSortParams serviceSortParams = new ServiceSortParams();
        // The sort request is scoped to the current merchant id from UserUtils.
        serviceSortParams.setShopId(UserUtils.getInstance().getMerchantId());
        serviceSortParams.setSortList(serviceSortList);

        mPresenter.sortService(serviceSortParams);
    }

    private OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            // Fades the dragged row from white to light grey over 300 ms; ofArgb needs API 21, so
            // older devices get no fade.
            int startColor = Color.rgb(245, 245, 245);
            if (Build.VERSION.SDK_INT >= 21) {
                ValueAnimator v = ValueAnimator.ofArgb(Color.WHITE, startColor);
                v.addUpdateListener(valueAnimator -> holder.itemView.setBackgroundColor((Integer) valueAnimator.getAnimatedValue()));
                v.setDuration(300);
                v.start();
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int pos, RecyclerView.ViewHolder viewHolder1, int pos1) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            // Reverses the start animation, fading the row back to white.
            int endColor = Color.rgb(245, 245, 245);
            if (Build.VERSION.SDK_INT >= 21) {
                ValueAnimator v = ValueAnimator.ofArgb(endColor, Color.WHITE);
                v.addUpdateListener(valueAnimator -> holder.itemView.setBackgroundColor((Integer) valueAnimator.getAnimatedValue()));
                v.setDuration(300);
                v.start();
            }

            // Every drop sends the full order, even if the row ended where it began.
            sortService();
        }
    };

    /**
     * 构建上架下架的提示框
     */
    private void buildServiceOperateDialog(int position) {
        // Inflated without a parent, since the dialog supplies its own container.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        final TextView tvContent = view.findViewById(R.id.content);
        // Status 0 means unlisted, so the prompt offers to list it; any other status offers to
        // unlist.
        if (mBaseAdapter.getItem(position).getStatus() == 0) {
            tvContent.setText("确定上架该服务吗？");
        } else {
            tvContent.setText("确定下架该服务吗？");
        }
        TextView confirm = view.findViewById(R.id.confirm);
        confirm.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServiceOperateDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServiceOperateDialog.dismiss();
                // Sends the opposite status, 0 becomes 1 and anything else becomes 0, together
                // with the position used later by onShopApiServicesUpOrDownAllianceEvent.
                mPresenter.servicesUpOrDownAlliance(mBaseAdapter.getItem(position).getShopServiceId(), mBaseAdapter.getItem(position).getStatus() == 0 ? 1 : 0, position);
            }
        });
        // Not cancelable, so it closes only through the cancel or confirm button; width is 300 dp.
        mServiceOperateDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px((float) 300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
