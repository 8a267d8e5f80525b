/*
 * Lets the merchant edit the list of extra charges on one service and hands the edited service
 * back to the screen that opened it. The caller passes the service, the list of check options used
 * as units, and a type that picks which charge list is edited: 1 selects the service charge list,
 * any other value the plain charge list. initData picks that list, or a new empty one, into
 * chargeList, which every listener set up in initView reads and changes. Name and price edits,
 * unit picks, row deletes and footer adds all change chargeList. The title-bar save writes
 * chargeList back by the same type rule and returns the service with RESULT_OK.
 */
package com.valmelia.housekeeping.merchant.ui.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceChecksData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.ServicePriceActivityBinding;
import com.valmelia.housekeeping.merchant.ui.service.adapter.ServicePriceAdapter;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;
import com.valmelia.housekeeping.merchant.widget.pick.PickDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServicePriceActivity extends BaseActivity<ServicePriceActivityBinding, BasePresenter> {

    /**
     * Built in initView and filled in initData, so initView must have run before initData hands it
     * the lists.
     */
    ServicePriceAdapter mBaseAdapter;

    private static final String EXTRA_CHECKS_DATA = "extra_checks_data";
    /**
     * Used both for the service passed in and for the result Intent, so the caller reads the
     * edited service back under this same key.
     */
    private static final String EXTRA_SERVICE_INFO = "extra_service_info";
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * The cast needs a list type that is Serializable, such as ArrayList; any other list fails the
     * cast. The caller gets the result in onActivityResult under requestCode.
     */
    public static void show(Activity activity, List<ShopApiShopServiceChecksData> checksData, MerchantService infoData, int type, int requestCode) {
        Intent intent = new Intent(activity, ServicePriceActivity.class);
        intent.putExtra(EXTRA_SERVICE_INFO, infoData);
        intent.putExtra(EXTRA_CHECKS_DATA, (Serializable) checksData);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    private MerchantService infoData;
    private List<ShopApiShopServiceChecksData> checksData;
    /**
     * Also stamped onto each charge added through the footer, so new rows match the list they are
     * saved into.
     */
    private int type;
    /**
     * Row whose unit is being picked, kept in a field because the dialog's pick listener runs
     * later, after the click lambda has returned.
     */
    private int curPosition;
    private List<MerchantService.ServiceCharge> chargeList;

    @Override
    protected boolean getIntentData() {
        // A missing extra gives null here; a missing service is replaced by a new one in initData.
        infoData = (MerchantService) getIntent().getSerializableExtra(EXTRA_SERVICE_INFO);
        checksData = (List<ShopApiShopServiceChecksData>) getIntent().getSerializableExtra(EXTRA_CHECKS_DATA);
        // A missing type defaults to 0, which selects the plain charge list.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        return super.getIntentData();
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBaseAdapter = new ServicePriceAdapter();
        mBaseAdapter.setCallback(new ServicePriceAdapter.Callback() {
            @Override
            public void nameChanged(String name, int position) {
                // The adapter position is used directly as the index into chargeList, so the two
                // must stay in the same order.
                chargeList.get(position).setName(name);
            }

            @Override
            public void priceChanged(String price, int position) {
                // An empty or unparseable price field leaves the stored price unchanged rather
                // than resetting it.
                if (!TextUtils.isEmpty(price)) {
                    try {
                        chargeList.get(position).setPrice(Double.parseDouble(price));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mBaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                mBaseAdapter.remove(position);
                chargeList.remove(position);
            } else if (view.getId() == R.id.unit_view) {
                // Option labels are the check names in checksData order, so the index the dialog
                // returns maps straight back to the same checksData entry.
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < checksData.size(); i++) {
                    strings.add(checksData.get(i).getName());
                }
                curPosition = position;
                PickDialog dialog = new PickDialog(mActivity, "服务价格", strings);
                dialog.setPickListener((index, value) -> {
                    // For example, picking the third option stores checksData.get(2).getId() as
                    // the row's unit type; setList then rebinds so the new unit shows.
                    chargeList.get(curPosition).setUnitType(checksData.get(index).getId());
                    mBaseAdapter.setList(chargeList);
                });
                dialog.show();
            }
        });
        binding.rvList.setAdapter(mBaseAdapter);

        // Inflated with a null parent, which is what the InflateParams suppression covers.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.service_price_header_item_view, null);
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.service_price_footer_item_view, null);
        mBaseAdapter.addHeaderView(headerView);
        mBaseAdapter.addFooterView(footerView);
        // Tapping the footer appends a blank charge whose unit defaults to the first check option,
        // so checksData must hold at least one entry by then.
        footerView.setOnClickListener(v -> {
            MerchantService.ServiceCharge serviceCharge = new MerchantService.ServiceCharge();
            serviceCharge.setType(type);
            serviceCharge.setUnitType(checksData.get(0).getId());
            chargeList.add(serviceCharge);
            mBaseAdapter.setList(chargeList);
        });

        binding.rvList.addItemDecoration(new RecyclerViewDecoration.Builder(this).mode(0).color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .create());
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        // Passes this screen's own bar binding instead of the parameter, then turns the right
        // title into the save button.
        super.initTitleBar(this.binding.bar);
        this.binding.bar.tvRightTitle.setVisibility(View.VISIBLE);
        this.binding.bar.tvRightTitle.setText("保存");
        this.binding.bar.tvRightTitle.setTextColor(Color.parseColor("#333333"));
        this.binding.bar.tvRightTitle.setOnClickListener(v -> {
            // Same type rule as initData, so the list is stored into the field it was read from.
            if (type == 1) {
                infoData.setServiceChargeList(chargeList);
            } else {
                infoData.setChargeList(chargeList);
            }
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SERVICE_INFO, infoData);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Without service info, or when the selected list is null, editing starts from an empty
        // list so that adds and edits have a target. Without service info, save writes that list
        // to a new service.
        if (infoData != null) {
            if (type == 1) {
                chargeList = infoData.getServiceChargeList();
            } else {
                chargeList = infoData.getChargeList();
            }
        } else {
            infoData = new MerchantService();
        }
        if (chargeList == null) {
            chargeList = new ArrayList<>();
        }
        mBaseAdapter.setChecksData(checksData);
        // The adapter is given the check options and then the charge list that all later edits
        // change.
        mBaseAdapter.setList(chargeList);
    }
}
