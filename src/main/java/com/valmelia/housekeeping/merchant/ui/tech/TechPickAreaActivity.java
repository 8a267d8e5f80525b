/*
 * Lets the user pick a technician's service addresses from the merchant's addresses grouped by
 * city, and returns the ticked ones to the caller. getIntentData turns the passed-in addresses
 * into an id list, initData asks the presenter for the cities, and onGetMerchantServiceAreaSuccess
 * stores them and draws the city tags. Choosing a tag redraws the tags and loads that city's
 * address objects into the adapter. The checked flags live on the shared cityList entries, so
 * ticks survive switching cities, and save collects them across every city.
 */
package com.valmelia.housekeeping.merchant.ui.tech;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAddressData;
import com.valmelia.housekeeping.merchant.bean.ShopApiWorkUserUpdateData;
import com.valmelia.housekeeping.merchant.bean.Tech;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.TechPickAreaActivityBinding;
import com.valmelia.housekeeping.merchant.ui.tech.adapter.TechAreaAdapter;
import com.valmelia.housekeeping.merchant.ui.tech.iview.ITechPickAreaView;
import com.valmelia.housekeeping.merchant.ui.tech.presenter.TechPickAreaPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TechPickAreaActivity extends BaseActivity<TechPickAreaActivityBinding, TechPickAreaPresenter> implements ITechPickAreaView {
    /**
     * Used both for the incoming Tech.Address list and for the outgoing ShopAddress list in the
     * result intent.
     */
    public static final String EXTRA_ADDRESS_LIST = "extra_address_list";
    private TechAreaAdapter mAdapter;
    /**
     * Filled by the presenter callback; its address entries carry the checked state that save
     * reads.
     */
    private List<ShopApiShopAddressData> cityList;

    /**
     * Ids to pre-check; null when nothing was passed in. It is set to null after first use, so
     * later city switches do not re-tick addresses the user has unticked.
     */
    private List<Integer> ids;

    /**
     * Starts this screen for a result; the caller gets the picked list under EXTRA_ADDRESS_LIST
     * with the given request code.
     */
    public static void goIntent(Activity activity, List<Tech.Address> addressList, int code) {
        Intent intent = new Intent(activity, TechPickAreaActivity.class);
        intent.putExtra(EXTRA_ADDRESS_LIST, (Serializable) addressList);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected boolean getIntentData() {
        List<Tech.Address> addressList = (List<Tech.Address>) getIntent().getSerializableExtra(EXTRA_ADDRESS_LIST);
        // A missing or empty list leaves ids null, so nothing is pre-checked.
        if (addressList != null && addressList.size() > 0) {
            ids = new ArrayList<>();
            for (int i = 0; i < addressList.size(); i++) {
                ids.add(addressList.get(i).getShopAddressId());
            }
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // Created here so the presenter callback can clear and refill it; the callback relies on
        // initView having run first.
        cityList = new ArrayList<>();
        binding.rvServiceArea.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TechAreaAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Toggles the flag on the shared entry object, so the tick also counts for save,
                // then updates the select-all label.
                mAdapter.getData().get(position).setChecked(!mAdapter.getData().get(position).isChecked());
                mAdapter.notifyItemChanged(position);
                setMenuText();
            }
        });
        binding.rvServiceArea.setAdapter(mAdapter);
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one address must be ticked. The ticked addresses of every city are
                // read. The result list holds ShopAddress items, not
                // the Tech.Address type passed in.
                List<ShopApiWorkUserUpdateData.ShopAddress> checkedData = new ArrayList<>();
                for (int c = 0; c < cityList.size(); c++) {
                    for (int i = 0; i < cityList.get(c).getAddressList().size(); i++) {
                        if (cityList.get(c).getAddressList().get(i).isChecked()) {
                            checkedData.add(new ShopApiWorkUserUpdateData.ShopAddress(cityList.get(c).getAddressList().get(i).getId(), cityList.get(c).getAddressList().get(i).getCity()));
                        }
                    }
                }
                if (checkedData.size() == 0) {
                    showToast("请至少选择一个服务区域");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(EXTRA_ADDRESS_LIST, (Serializable) checkedData);
                setResult(RESULT_OK, intent);
                finish();
            }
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
                // Acts on the shown city only: if any shown address is unchecked, all become
                // checked; otherwise all are unchecked. For example, 2 of 5 checked gives 5
                // checked, and 5 of 5 gives none.
                boolean isSelectAll = getCheckedArea().size() != mAdapter.getData().size();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setChecked(isSelectAll);
                }
                mAdapter.notifyDataSetChanged();
                setMenuText();
            }
        });

    }


    @Override
    protected TechPickAreaPresenter getPresenter() {
        return new TechPickAreaPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.selectMerchantServiceArea();
    }

    @Override
    public void onGetMerchantServiceAreaSuccess(List<ShopApiShopAddressData> data) {
        // Null data is treated as empty, which leads to the empty state in initialAddress.
        cityList.clear();
        if (null != data) {
            cityList.addAll(data);
        }
        initialAddress();
    }


    private void initialAddress() {
        if (null == cityList || cityList.isEmpty()) {
            binding.llContent.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        binding.llContent.setVisibility(View.VISIBLE);
        binding.llEmpty.setVisibility(View.GONE);
        // The first city starts selected, and its addresses are loaded through setCityUI.
        setCityUI(0);
    }

    private void setCityUI(int pos) {
        // Rebuilds every tag on each call. Only the tag at pos gets the primary colors and loads
        // its addresses, and each tag's click re-runs this method with its own index.
        binding.cityFl.removeAllViews();
        for (int i = 0; i < cityList.size(); i++) {
            View cityView = LayoutInflater.from(this).inflate(R.layout.user_skill_tag_item_view, binding.cityFl, false);
            RoundTextView textView = cityView.findViewById(R.id.tv_tag);
            textView.setText(cityList.get(i).getCity());
            cityView.findViewById(R.id.iv_delete).setVisibility(View.GONE);
            if (i == pos) {
                textView.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                textView.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
                textView.setTextColor(ContextCompat.getColor(this, R.color.white));
                initialAddressData(pos);
            } else {
                textView.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                textView.getDelegate().setStrokeColor(Color.parseColor("#D7D7D7"));
                textView.setTextColor(Color.parseColor("#333333"));
            }
            // Effectively final copy so the listener keeps this tag's index.
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCityUI(finalI);
                }
            });
            binding.cityFl.addView(cityView);
        }
    }

    /**
     * On the first call, pre-checks addresses in every city whose id was passed in. The checked
     * flag is set on the cityList entries themselves, then the entries of pos are shown.
     */
    private void initialAddressData(int pos) {
        mAdapter.getData().clear();
        if (ids != null && ids.size() > 0) {
            for (int c = 0; c < cityList.size(); c++) {
                for (int i = 0; i < cityList.get(c).getAddressList().size(); i++) {
                    if (ids.contains(cityList.get(c).getAddressList().get(i).getId())) {
                        cityList.get(c).getAddressList().get(i).setChecked(true);
                    }
                }
            }
            ids = null;
        }
        // Adds the city's entry objects themselves, so adapter toggles change cityList directly.
        mAdapter.addData(cityList.get(pos).getAddressList());
        mAdapter.notifyDataSetChanged();
        setMenuText();
    }

    private void setMenuText() {
        // The first label shows when every shown address is checked, which includes a city with no
        // addresses (0 equals 0).
        if (getCheckedArea().size() == mAdapter.getData().size()) {
            binding.bar.tvRightTitle.setText("取消全选");
        } else {
            binding.bar.tvRightTitle.setText("全选");
        }
    }

    /**
     * Checked items of the shown city only, used for counting by setMenuText and the select-all
     * toggle.
     */
    private List<ShopApiWorkUserUpdateData.ShopAddress> getCheckedArea() {
        List<ShopApiWorkUserUpdateData.ShopAddress> shopAddressList = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getItem(i).isChecked()) {
                shopAddressList.add(new ShopApiWorkUserUpdateData.ShopAddress(mAdapter.getItem(i).getId(), mAdapter.getItem(i).getCity()));
            }
        }
        return shopAddressList;
    }
}
