/*
 * Shows the merchant's service coverage as a row of city tags in cityFl, with a list of that
 * city's service points below them. The presenter's selectMerchantServiceArea loads the data when
 * the screen starts, and loads it again whenever a matching EventBus string arrives.
 * onGetMerchantServiceAreaSuccess copies the result into cityList and rebuilds the tags with the
 * first city selected. Selecting a tag redraws every tag and refills the adapter. A tag's delete
 * icon opens DeleteCityDialog, and confirming sends that city's point ids to the presenter, split
 * by status. Tapping a point, or the title's right action, opens BusinessAddPointActivity.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAddressData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.BusinessAreaActivityBinding;
import com.valmelia.housekeeping.merchant.ui.business.adapter.BusinessAreaAdapter;
import com.valmelia.housekeeping.merchant.ui.business.dialog.DeleteCityDialog;
import com.valmelia.housekeeping.merchant.ui.business.iview.IBusinessAreaView;
import com.valmelia.housekeeping.merchant.ui.business.presenter.BusinessAreaPresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessAreaActivity extends BaseActivity<BusinessAreaActivityBinding, BusinessAreaPresenter> implements IBusinessAreaView {

    /**
     * Holds only the service points of the currently selected city; initialAddressData replaces
     * its contents whenever a tag is selected.
     */
    private BusinessAreaAdapter mAdapter;
    /**
     * One entry per city from the latest fetch. Tag clicks and the delete dialog refer to cities
     * by their index in this list.
     */
    private List<ShopApiShopAddressData> cityList;

    @Override
    protected void initView() {
        cityList = new ArrayList<>();
        binding.rvServiceArea.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BusinessAreaAdapter();
        // The adapter's items are the points taken from getAddressList, so each item is cast to
        // Address before it is passed to the add-point screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> BusinessAddPointActivity.goIntent(BusinessAreaActivity.this, (ShopApiShopAddressData.Address)mAdapter.getData().get(position)));
        binding.rvServiceArea.setAdapter(mAdapter);
        // A transparent 12dp divider, drawn before the first row and after the last row as well as
        // between rows.
        binding.rvServiceArea.addItemDecoration(new RecyclerViewDecoration.Builder(BusinessAreaActivity.this)
                .mode(0)
                .color(ContextCompat.getColor(BusinessAreaActivity.this, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(12.0F))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding topBinds) {
        // The view's own title binding is passed here, not the topBinds argument.
        super.initTitleBar(binding.bar);
        binding.bar.tvActivityTitle.setText("覆盖范围");
        binding.bar.tvRightTitle.setVisibility(View.VISIBLE);
        binding.bar.tvRightTitle.setText("添加城市");
        // Opens the add-point screen without passing any point.
        binding.bar.tvRightTitle.setOnClickListener(v->startActivity(BusinessAddPointActivity.class));
    }

    @Override
    protected BusinessAreaPresenter getPresenter() {
        return new BusinessAreaPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registering here lets onEvent trigger a new fetch after another screen posts the refresh
        // string.
        EventBus.getDefault().register(this);
        mPresenter.selectMerchantServiceArea();
    }

    @Override
    public void onGetMerchantServiceAreaSuccess(List<ShopApiShopAddressData> list) {
        // The list is cleared and refilled in place, so the same instance is kept. A null result
        // leaves it empty, and initialAddress then shows the empty layout.
        cityList.clear();
        if (list != null) {
            cityList.addAll(list);
        }
        // Selection always goes back to the first city after a fetch. For example, with the third
        // city selected, a refresh shows the first city again.
        initialAddress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // TextUtils.equals is null-tolerant, so a null event simply does not match.
        if (TextUtils.equals(event, "event_name_refresh_business_point")) {
            mPresenter.selectMerchantServiceArea();
        }
    }

    private void deleteAddress(ShopApiShopAddressData param) {
        // A null city, a null point list or an empty point list shows a toast, and no request is
        // sent.
        if (param == null||param.getAddressList()==null||param.getAddressList().size()==0) {
            showToast("没有可以删除的服务点数据");
            return;
        }
        // Approved points (status 1) and points still under review are sent separately
        List<Integer> addressList = new ArrayList<>();
        List<Integer> addressAprvList = new ArrayList<>();
        for (int i = 0; i < param.getAddressList().size(); i++) {
            // Only status 1 goes into addressList; every other status goes into addressAprvList.
            // For example, ids 5, 6 and 7 with statuses 1, 0 and 1 give addressList [5, 7] and
            // addressAprvList [6].
            if (param.getAddressList().get(i).getStatus()==1) {
                addressList.add(param.getAddressList().get(i).getId());
            }else {
                addressAprvList.add(param.getAddressList().get(i).getId());
            }
        }
        // Both keys are always sent, even when one of the lists is empty.
        Map<String, Object> map = new HashMap<>();
        map.put("addressList", addressList);
        map.put("addressAprvList", addressAprvList);
        mPresenter.deleteAddress(map);
    }

    private void initialAddress() {
        // With no cities, the content area is hidden and the empty layout is shown instead.
        if (cityList==null||cityList.isEmpty()) {
            binding.llContent.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        binding.llContent.setVisibility(View.VISIBLE);
        binding.llEmpty.setVisibility(View.GONE);
        // Index 0 is valid here because the check above has already returned for an empty list.
        setCityUI(0);
    }

    private void setCityUI(int position) {
        // Every tag is removed and inflated again on each selection, so the highlighting always
        // matches position.
        binding.cityFl.removeAllViews();
        for (int i = 0; i < cityList.size(); i++) {
            View merchantTagView = LayoutInflater.from(BusinessAreaActivity.this).inflate(R.layout.user_skill_tag_item_view, binding.cityFl, false);
            RoundTextView roundTextView = merchantTagView.findViewById(R.id.tv_tag);
            roundTextView.setText(cityList.get(i).getCity());
            merchantTagView.findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
            // The selected tag gets a primary-colour fill, stroke and white text, and only this
            // tag loads its points into the adapter. Every other tag gets a white fill, grey
            // stroke and dark text.
            if (i == position) {
                roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                roundTextView.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
                roundTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
                initialAddressData(position);
            } else {
                roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#D7D7D7"));
                roundTextView.setTextColor(Color.parseColor("#333333"));
            }
            // A copy of the loop index that the lambdas can capture, since they need an
            // effectively final value.
            int finalIndex = i;
            roundTextView.setOnClickListener(v->setCityUI(finalIndex));
            merchantTagView.findViewById(R.id.iv_delete).setOnClickListener(v->{
                DeleteCityDialog dialog = new DeleteCityDialog(mActivity,finalIndex);
                // The dialog hands back the index it was built with, and cityList is read only
                // when the user confirms.
                dialog.setCallback(index->deleteAddress(cityList.get(index)));
                dialog.show();
            });
            binding.cityFl.addView(merchantTagView);
        }
    }

    private void initialAddressData(int position) {
        // The backing list is cleared in place, so nothing is notified at that point. The
        // notifyDataSetChanged call below covers both the removal and the new rows.
        mAdapter.getData().clear();
        mAdapter.addData(cityList.get(position).getAddressList());
        mAdapter.notifyDataSetChanged();
    }
}
