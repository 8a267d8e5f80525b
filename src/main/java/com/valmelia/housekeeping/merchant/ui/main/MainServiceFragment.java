/*
 * Shows the merchant's services in a swipe-refreshable, draggable list and keeps it in step with
 * the presenter. Each request goes through selectService with the current pageNum, and
 * onGetServiceSuccess appends the returned rows. Swipe refresh, the refresh event string and a
 * successful delete all run onRefresh, which resets pageNum to 1 and empties the list before
 * reloading. When a drag ends, the full current order is sent back as 1-based sort positions. The
 * page counter, the adapter data and the empty footer are shared by these paths.
 */
package com.valmelia.housekeeping.merchant.ui.main;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseFragment;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ServiceSortParams;
import com.valmelia.housekeeping.merchant.databinding.MainServiceFragmentBinding;
import com.valmelia.housekeeping.merchant.ui.business.dialog.DeleteServiceDialog;
import com.valmelia.housekeeping.merchant.ui.main.iview.IMainServiceView;
import com.valmelia.housekeeping.merchant.ui.main.presenter.MainServicePresenter;
import com.valmelia.housekeeping.merchant.ui.service.ServiceCreateActivity;
import com.valmelia.housekeeping.merchant.ui.service.ServiceDetailActivity;
import com.valmelia.housekeeping.merchant.ui.service.ServiceEditActivity;
import com.valmelia.housekeeping.merchant.ui.service.adapter.MyServiceAdapter;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务列表
 */
public class MainServiceFragment extends BaseFragment<MainServiceFragmentBinding, MainServicePresenter> implements IMainServiceView {

    /**
     * Each request asks for up to 10000 rows, and any reply shorter than this ends load-more, so
     * one page normally holds the whole list; for example, 37 rows returned gives 37 < 10000,
     * which calls loadMoreEnd.
     */
    private static final Integer pageSize = 10000;
    /**
     * Load-more increments this before each request, and onRefresh sets it back to 1.
     */
    private Integer pageNum = 1;
    protected LinearLayoutManager mLayoutManager;
    protected MyServiceAdapter mBaseAdapter;
    /**
     * Kept so the old footer can be removed before a new one is added; otherwise repeated empty
     * replies would stack several footers.
     */
    private View emptyView;

    @Override
    protected MainServicePresenter getPresenter() {
        return new MainServicePresenter(this);
    }

    @Override
    protected void initView() {
        // Needed so onEvent receives the string events posted on the default bus.
        EventBus.getDefault().register(this);
        binding.tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ServiceCreateActivity.class);
            }
        });
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        ((SimpleItemAnimator) binding.rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mLayoutManager = new LinearLayoutManager(getContext());
        mBaseAdapter = new MyServiceAdapter();
        // The drag listener is a field set when the fragment is constructed, so it already exists
        // by the time it is attached here.
        mBaseAdapter.getDraggableModule().setDragEnabled(true);
        mBaseAdapter.getDraggableModule().setOnItemDragListener(listener);
        binding.rvList.setLayoutManager(mLayoutManager);
        mBaseAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter moves forward before the request is sent, so that request asks for
                // the next page.
                pageNum++;
                selectService();
            }
        });
        binding.rvList.setAdapter(mBaseAdapter);
        mBaseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                ServiceDetailActivity.goIntent(mActivity,mBaseAdapter.getItem(i).getId());
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_edit) {
                    ServiceEditActivity.show(mActivity,mBaseAdapter.getItem(position).getId());
                } else if (view.getId() == R.id.ll_delete) {
                    // The item at the row position is taken when the dialog opens, and that
                    // item is deleted when deletion is confirmed.
                    MerchantService service = mBaseAdapter.getItem(position);
                    // The callback ignores the position it is given and deletes the service
                    // captured above, so a list change while the dialog is open does not change
                    // which service is deleted.
                    DeleteServiceDialog deleteServiceDialog = new DeleteServiceDialog(mActivity,position);
                    deleteServiceDialog.setCallback(pos -> {
                        mPresenter.servicesDelete(service.getId());
                    });
                    deleteServiceDialog.show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        selectService();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the swipe-refresh spinner that was started by a pull-to-refresh.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Only this exact string triggers a reload; any other string posted on the bus is ignored.
        switch (msg) {
            case "event_name_refresh_service_list":
                onRefresh();
                break;
        }
    }

    @Override
    public void onDeleteServiceSuccess() {
        showToast("删除成功");
        // The deleted row is not removed locally; the whole list is reloaded from page 1 instead.
        onRefresh();
    }

    @Override
    public void onGetServiceSuccess(List<MerchantService> dataBeans) {
        // A null reply counts as zero rows, so it still ends load-more and can show the empty
        // footer.
        int size = 0;
        if (dataBeans != null) {
            size = dataBeans.size();
            mBaseAdapter.addData(dataBeans);
        }
        mBaseAdapter.notifyDataSetChanged();
        if (size < pageSize) {
            mBaseAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mBaseAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The footer is removed first and then added again only if the list is still empty, so at
        // most one empty footer exists at a time.
        if (emptyView != null) {
            mBaseAdapter.removeFooterView(emptyView);
        }
        if (mBaseAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.rvList, false);
            mBaseAdapter.addFooterView(emptyView);
        }
    }

    private void onRefresh() {
        pageNum = 1;
        // The old rows are cleared before the request goes out, so the list stays empty until the
        // reply arrives and nothing is appended twice.
        mBaseAdapter.getData().clear();
        mBaseAdapter.notifyDataSetChanged();
        selectService();
    }

    private void selectService() {
        mPresenter.selectService(pageNum, pageSize);
    }

    /**
     * Each drag gives the row a short background fade, and dropping the row saves the new order.
     */
    OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
            int startColor = Color.WHITE;
            int endColor = Color.rgb(245, 245, 245);
            // ValueAnimator.ofArgb exists only from API 21 on; on older devices the row simply
            // keeps its colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Fades the lifted row from white to light grey over 300 ms so it stands out while
                // it is being dragged.
                ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        baseViewHolder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                    }
                });
                v.setDuration(300);
                v.start();
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
            int startColor = Color.rgb(245, 245, 245);
            int endColor = Color.WHITE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Reverses the start fade, returning the row from light grey to white.
                ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        baseViewHolder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                    }
                });
                v.setDuration(300);
                v.start();
            }
            // The order is sent on every drop, including drops that leave the row where it
            // started.
            sortService();
        }

    };

    private void sortService() {
        List<ServiceSortParams.ServiceSort> sortParams = new ArrayList<>();
        // Reads the adapter's current order. For example, if rows end as C, A, B, they are sent as
        // C=1, A=2, B=3, so every listed service gets a fresh position.
        for (int position = 0; position < mBaseAdapter.getData().size(); position++) {
            MerchantService service = mBaseAdapter.getItem(position);
            ServiceSortParams.ServiceSort serviceSort = new ServiceSortParams.ServiceSort();
            serviceSort.setId(service.getId());
            serviceSort.setSort(position + 1);
            sortParams.add(serviceSort);
        }
        ServiceSortParams params = new ServiceSortParams();
        // The sort request is tied to the shop id held by UserUtils, and it carries every row
        // currently loaded.
        params.setShopId(UserUtils.getInstance().getMerchantId());
        params.setSortList(sortParams);
        mPresenter.sortService(params);
    }
}
