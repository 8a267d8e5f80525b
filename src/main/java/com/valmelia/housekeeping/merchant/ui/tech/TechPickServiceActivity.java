/*
 * Lets the user pick which shop services a technician offers, then returns the checked ones to the
 * calling screen. The caller's current services arrive as an intent extra and are reduced to an ID
 * list, which must exist before the service list arrives so matching items can be pre-checked. The
 * presenter's result fills the adapter, and the adapter's checked flags are the only selection
 * state. Item taps, the title-bar select-all toggle and the save button all read or change those
 * flags, and every change refreshes the toggle label.
 */
package com.valmelia.housekeeping.merchant.ui.tech;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ShopApiWorkUserUpdateData;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.TechPickServiceActivityBinding;
import com.valmelia.housekeeping.merchant.ui.tech.adapter.TechServiceAdapter;
import com.valmelia.housekeeping.merchant.ui.tech.iview.ITechPickServiceView;
import com.valmelia.housekeeping.merchant.ui.tech.presenter.TechPickServicePresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TechPickServiceActivity extends BaseActivity<TechPickServiceActivityBinding, TechPickServicePresenter>
        implements ITechPickServiceView {

    /**
     * Its items' checked flags hold the whole selection, which the save and select-all code read
     * back.
     */
    private TechServiceAdapter serviceAdapter;
    public static final String EXTRA_SERVICES_LIST = "extra_services_list";
    /**
     * IDs of the caller's existing services, used only to pre-check items; it stays null when the
     * extra is missing or empty, so nothing starts checked.
     */
    private List<Integer> serviceIds;
    /**
     * Empty-list footer, kept so it can be removed before the list is re-evaluated.
     */
    private View emptyView;


    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList. The result comes back to the caller under the same extra key.
     */
    public static void goIntent(Activity activity, List<Tech.Services> list, int requestCode) {
        Intent intent = new Intent(activity, TechPickServiceActivity.class);
        intent.putExtra(EXTRA_SERVICES_LIST, (Serializable) list);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        // Only the service IDs are kept, because matching against the loaded list is done by ID in
        // onGetTechServicesSuccess.
        List<Tech.Services> list = (List<Tech.Services>) getIntent().getSerializableExtra(EXTRA_SERVICES_LIST);
        if (list != null && list.size() > 0) {
            serviceIds = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                serviceIds.add(list.get(i).getServiceId());
            }
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.serviceRv.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter = new TechServiceAdapter();
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the tapped item's flag and redraws just that row, then updates the
                // select-all label, which may change.
                serviceAdapter.getItem(position).setChecked(!serviceAdapter.getItem(position).isChecked());
                serviceAdapter.notifyItemChanged(position);
                setMenuText();
            }
        });
        binding.serviceRv.setAdapter(serviceAdapter);
        binding.serviceRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(10))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        // The result holds new ShopApiWorkUserUpdateData.Service objects rather than the
        // Tech.Services passed in. Saving with nothing checked shows a toast and keeps the screen
        // open.
        binding.tvSave.setOnClickListener(v -> {
            List<ShopApiWorkUserUpdateData.Service> serviceList = getCheckedService();
            if (serviceList.size() == 0) {
                showToast("请至少选择一个服务");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SERVICES_LIST, (Serializable) serviceList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bar) {
        super.initTitleBar(binding.bar);
        binding.bar.tvRightTitle.setVisibility(View.VISIBLE);
        binding.bar.tvRightTitle.setTextColor(Color.parseColor("#111111"));
        binding.bar.tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks everything unless all items are already checked, in which case it
                // unchecks everything. With 5 items and 3 checked, 3 != 5 gives true and all 5
                // become checked; with 5 of 5 checked, all are cleared.
                boolean isChecked = getCheckedService().size() != serviceAdapter.getData().size();

                for (int i = 0; i < serviceAdapter.getData().size(); i++) {
                    serviceAdapter.getData().get(i).setChecked(isChecked);
                }
                serviceAdapter.notifyDataSetChanged();
                setMenuText();
            }
        });
    }

    @Override
    protected TechPickServicePresenter getPresenter() {
        return new TechPickServicePresenter(this);
    }

    @Override
    protected void initData() {
        selectService();
    }

    @Override
    public void onGetTechServicesSuccess(List<MerchantService> list) {
        // A null list adds nothing, but the footer and label are still re-evaluated below.
        if (list != null) {
            if (serviceIds != null) {
                for (int i = 0; i < list.size(); i++) {
                    // An item is pre-checked when its id appears among the caller's existing
                    // service IDs.
                    if (serviceIds.contains(list.get(i).getId())) {
                        list.get(i).setChecked(true);
                    }
                }
            }
            serviceAdapter.addData(list);
        }
        serviceAdapter.notifyDataSetChanged();
        // The old footer is removed first, so repeated results never stack more than one empty
        // view.
        if (emptyView != null) {
            serviceAdapter.removeFooterView(emptyView);
        }
        if (serviceAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.empty_view, binding.serviceRv, false);
            serviceAdapter.addFooterView(emptyView);
        }
        setMenuText();
    }

    /**
     * Clears the items and their checked flags before requesting the list again, so any
     * pre-selection is re-applied from serviceIds.
     */
    public void onRefresh() {
        serviceAdapter.getData().clear();
        serviceAdapter.notifyDataSetChanged();
        selectService();
    }

    private void selectService() {
        // Asks for page 1 with a page size of 10000. No load-more is wired on this screen, so only
        // that single page is ever shown.
        mPresenter.selectTechService(1, 10000);
    }

    private void setMenuText() {
        // An empty list gives 0 == 0 and so shows the deselect-all label.
        if (getCheckedService().size() == serviceAdapter.getData().size()) {
            binding.bar.tvRightTitle.setText("取消全选");
        } else {
            binding.bar.tvRightTitle.setText("全选");
        }
    }

    /**
     * Builds fresh objects holding each checked item's id and service type, in adapter order; it
     * returns an empty list when nothing is checked.
     */
    private List<ShopApiWorkUserUpdateData.Service> getCheckedService() {
        List<ShopApiWorkUserUpdateData.Service> serviceList = new ArrayList<>();
        for (int i = 0; i < serviceAdapter.getData().size(); i++) {
            if (serviceAdapter.getItem(i).isChecked()) {
                serviceList.add(new ShopApiWorkUserUpdateData.Service(
                        serviceAdapter.getItem(i).getId(), serviceAdapter.getItem(i).getServiceType()));
            }
        }
        return serviceList;
    }
}
