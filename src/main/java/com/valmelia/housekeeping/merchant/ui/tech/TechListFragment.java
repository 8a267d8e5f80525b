/*
 * Shows a paged, pull-to-refresh list of the current merchant's technicians and lets each row open
 * a detail screen or a bottom action menu. The filters and the page counter are fields: status
 * comes from the fragment arguments, and type and keyword come from EventBus events. Every refresh
 * resets the page to 1, clears the adapter and calls selectTechList, which builds a query from
 * those fields and hands it to the presenter. Results come back through onGetShopTechSuccess,
 * which appends rows and decides whether load-more may continue. The action menu leads into a
 * break-contract dialog and a rate dialog, and each checks its input before calling the presenter.
 */
package com.valmelia.housekeeping.merchant.ui.tech;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseFragment;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.constant.Constant;
import com.valmelia.housekeeping.merchant.databinding.TechListFragmentBinding;
import com.valmelia.housekeeping.merchant.databinding.TechRateSettingDialogBinding;
import com.valmelia.housekeeping.merchant.event.EventRefreshTech;
import com.valmelia.housekeeping.merchant.event.EventSearchTech;
import com.valmelia.housekeeping.merchant.event.EventTechType;
import com.valmelia.housekeeping.merchant.network.request.ShopApiWorkUserPageQuery;
import com.valmelia.housekeeping.merchant.ui.message.ChatActivity;
import com.valmelia.housekeeping.merchant.ui.tech.adapter.TechListAdapter;
import com.valmelia.housekeeping.merchant.ui.tech.iview.ITechListView;
import com.valmelia.housekeeping.merchant.ui.tech.presenter.TechListPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.IntentUtils;
import com.valmelia.housekeeping.merchant.utils.SpanableHelper;
import com.valmelia.housekeeping.merchant.utils.StringUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TechListFragment extends BaseFragment<TechListFragmentBinding, TechListPresenter> implements ITechListView {
    private final static String EXTRA_STATUS = "extra_status";
    /**
     * Created in initView and used by onRefresh, so it must exist before initData triggers the
     * first refresh.
     */
    private TechListAdapter techAdapter;
    /**
     * Kept so the next result can remove the old empty footer before perhaps adding a fresh one;
     * without it, empty footers would pile up.
     */
    private View emptyView;
    // 99 means no status filter
    private int status = 99;
    // 0 means no type filter
    private int type;
    /**
     * One-based page number sent to the server; load-more increments it and onRefresh resets it to
     * 1.
     */
    private int page = 1;
    /**
     * Also the end-of-list threshold: a page with fewer than 15 items stops load-more.
     */
    private final int pageSize = 15;
    /**
     * Name-or-phone filter set by the search event; null or empty means the query carries no
     * keyword.
     */
    private String keyword;
    /**
     * Each dialog is rebuilt every time it opens; the fields hold the latest instance so the click
     * lambdas can dismiss it.
     */
    private ApplicationDialog mTechManageDialog;
    private ApplicationDialog mBreakTechDialog;
    private ApplicationDialog mTechRateDialog;

    /**
     * Factory that stores the status filter in the arguments; pass 99 for no status filter.
     */
    public static TechListFragment setArgument(int status) {
        TechListFragment fragment = new TechListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.techRv.setLayoutManager(new LinearLayoutManager(mActivity));
        techAdapter = new TechListAdapter();
        // Child clicks are routed by view id: the row itself opens the detail screen, and the more
        // icon opens the action menu for that position.
        techAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.itemView:
                    TechDetailActivity.goIntent(mActivity, techAdapter.getItem(position).getId());
                    break;
                case R.id.iv_more:
                    buildTechManageDialog(position);
                    break;
                default:
                    break;
            }
        });
        // The page is advanced before querying, so the request fetches the next slice with the
        // same filters and its result is appended.
        techAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectTechList();
        });
        binding.techRv.setAdapter(techAdapter);
        binding.techRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(0)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))
                .thickness(2)
                .create());
    }

    @Override
    protected TechListPresenter getPresenter() {
        return new TechListPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Status is read only when arguments exist; otherwise it stays 99 and no status filter is
        // sent.
        if (getArguments() != null) {
            status = getArguments().getInt(EXTRA_STATUS);
        }
        // Registering before the first refresh lets later refresh, search and type events reach
        // this fragment.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the swipe-refresh spinner that a pull gesture started.
        binding.refreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTechRefreshEvent(EventRefreshTech tech) {
        // Restarts from page 1 and keeps the current keyword, type and status.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSearchEvent(EventSearchTech tech) {
        // The stored keyword applies to this refresh and to every later page until the next search
        // event replaces it.
        keyword = tech.getCondition();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTypeChangeEvent(EventTechType tech) {
        // Stored the same way; a type of 0 removes the type filter from later queries.
        type = tech.getType();
        onRefresh();
    }

    @Override
    public void onGetShopTechSuccess(List<Tech> data) {
        // With pageSize 15, a page of 15 items keeps load-more active, while 7 items or null data
        // (size 0) end it.
        int size = 0;
        if (data != null) {
            size = data.size();
            techAdapter.addData(data);
        }
        techAdapter.notifyDataSetChanged();
        if (size < pageSize) {
            techAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            techAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The old empty footer is removed first and re-added only if the adapter is still empty,
        // so there is at most one, and it goes away once rows arrive.
        if (emptyView != null) {
            techAdapter.removeFooterView(emptyView);
        }
        if (techAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.techRv, false);
            techAdapter.addFooterView(emptyView);
        }
    }

    public void onRefresh() {
        page = 1;
        // Clearing before the request drops rows loaded under the previous filters, so they cannot
        // mix with the new first page.
        techAdapter.getData().clear();
        techAdapter.notifyDataSetChanged();
        selectTechList();
    }

    private void selectTechList() {
        // Only non-default filters are set: an empty keyword, status 99 and type 0 are all left
        // off the query.
        ShopApiWorkUserPageQuery query = new ShopApiWorkUserPageQuery();
        if (!TextUtils.isEmpty(keyword)) {
            query.setNameOrMobile(keyword);
        }
        query.setPageNum(page);
        query.setPageSize(pageSize);
        query.setShopId(UserUtils.getInstance().getMerchantId());
        if (status != 99) {
            query.setStatus(status);
        }
        if (type != 0) {
            query.setType(type);
        }
        mPresenter.selectTechList(query);
    }

    /**
     * Builds a new bottom menu for the row at pos each time. tech is captured when the menu is
     * built, but the phone and break actions look up the adapter item at pos again when clicked.
     */
    private void buildTechManageDialog(int pos) {
        View techManageDialogView = LayoutInflater.from(mActivity).inflate(R.layout.tech_manage_dialog, null);
        Tech tech = techAdapter.getItem(pos);
        // The chat entry and its divider line are hidden while Constant.isVerify is true and shown
        // otherwise.
        if (Constant.isVerify) {
            techManageDialogView.findViewById(R.id.tv_im).setVisibility(View.GONE);
            techManageDialogView.findViewById(R.id.tv_im_line).setVisibility(View.GONE);
        } else {
            techManageDialogView.findViewById(R.id.tv_im).setVisibility(View.VISIBLE);
            techManageDialogView.findViewById(R.id.tv_im_line).setVisibility(View.VISIBLE);
        }
        ((TextView) techManageDialogView.findViewById(R.id.tv_pause)).setText(tech.getStatus() == 0 ? "在线" : "暂停");
        techManageDialogView.findViewById(R.id.tv_pause)
                .setOnClickListener(v -> {
                    mTechManageDialog.dismiss();
                    ((TechListPresenter) mPresenter).shopApiWorkUserStatus(tech.getId(), tech.getStatus() == 0 ? 1 : 0);
                });
        techManageDialogView.findViewById(R.id.tv_im).setOnClickListener(v -> {
            // Chat needs the IM user; without it a toast is shown and the menu stays open.
            if (tech.getImUser() == null) {
                showToast("未获取到技师通讯信息");
                return;
            }
            mTechManageDialog.dismiss();
            ChatActivity.goIntent(mActivity, tech.getImUser().getUsername(), tech.getUserName(), tech.getAvatar(), tech.getId(), 2);
        });
        techManageDialogView.findViewById(R.id.tv_phone).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            IntentUtils.goCall(mActivity, techAdapter.getItem(pos).getPhone());
        });
        techManageDialogView.findViewById(R.id.tv_break).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            buildBreakTechDialog(pos);
        });
        techManageDialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mTechManageDialog.dismiss());
        techManageDialogView.findViewById(R.id.rate).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            buildTechRateDialog(tech);
        });
        techManageDialogView.findViewById(R.id.record).setOnClickListener(v -> {
            mTechManageDialog.dismiss();
            TechTransactionRecordActivity.goIntent(mActivity, tech.getId());
        });
        // The field is assigned after the listeners are attached; this works because the lambdas
        // read it only when clicked.
        mTechManageDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(techManageDialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

    /**
     * Non-cancelable dialog of fixed 300dp width whose title includes the technician's name.
     */
    private void buildBreakTechDialog(int pos) {
        View breakTechDialogView = LayoutInflater.from(mActivity)
                .inflate(R.layout.tech_break_dialog, null);
        TextView tvName = breakTechDialogView.findViewById(R.id.tv_name);
        TextView etRemark = breakTechDialogView.findViewById(R.id.et_remark);
        tvName.setText(getString(R.string.delete_worker, techAdapter.getItem(pos).getUserName()));
        breakTechDialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mBreakTechDialog.dismiss());
        breakTechDialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // An empty remark shows a toast and keeps the dialog open. Otherwise the technician id
            // and the remark text go to the presenter.
            if (TextUtils.isEmpty(etRemark.getText())) {
                showToast("请输入解约原因");
                return;
            }
            mBreakTechDialog.dismiss();
            ((TechListPresenter) mPresenter).shopApiWorkUserDelete(techAdapter.getItem(pos).getId(), etRemark.getText().toString());
        });
        mBreakTechDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(breakTechDialogView)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Prefills the current rate when one exists, and highlights the quoted name inside the prompt
     * in the primary color.
     */
    private void buildTechRateDialog(Tech tech) {
        TechRateSettingDialogBinding viewBinding = TechRateSettingDialogBinding.inflate(getLayoutInflater());
        String name = "“" + tech.getUserName() + "”";
        viewBinding.name.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(mActivity, R.color.colorPrimary), "请设置" + name + "技师的佣金比例", name));
        if (!TextUtils.isEmpty(tech.getRate())) {
            viewBinding.rate.setText(tech.getRate());
        }
        viewBinding.close.setOnClickListener(v -> mTechRateDialog.dismiss());
        viewBinding.confirm.setOnClickListener(v -> {
            // Checks run in order: blank input first, then the text must parse as a float in (0,
            // 100]. For example, "100" and "0.5" pass, but "0", "100.5" and "abc" fail, the last
            // through NumberFormatException. Only after both checks is the dialog dismissed and
            // the raw string, not the parsed number, sent.
            if (StringUtils.isNoChars(viewBinding.rate.getText().toString())) {
                showToast("请输入佣金比例");
                return;
            }
            try {
                if (Float.parseFloat(viewBinding.rate.getText().toString()) > 100 || Float.parseFloat(viewBinding.rate.getText().toString()) <= 0) {
                    showToast("请输入0~100之间的整数或小数");
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                showToast("请输入0~100之间的整数或小数");
                return;
            }
            mTechRateDialog.dismiss();
            ((TechListPresenter) mPresenter).setTechRate(tech, viewBinding.rate.getText().toString());
        });
        mTechRateDialog = new ApplicationDialog.Builder(mActivity)
                .setContentView(viewBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
