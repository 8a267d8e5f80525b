/*
 * Lists store categories from the presenter, lets the user check up to MAX_SELECT of them, and on
 * Save posts a MerchantTypeEvent before closing. The checked state lives on the MerchantType items
 * in the adapter, and getSelectMerchantType rescans them on each call. The click listener is set
 * on mBaseAdapter inside initTitleBar, so initView must already have created the adapter.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.MerchantType;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.BusinessStoreTypeActivityBinding;
import com.valmelia.housekeeping.merchant.event.MerchantTypeEvent;
import com.valmelia.housekeeping.merchant.ui.business.adapter.BusinessStoreTypeAdapter;
import com.valmelia.housekeeping.merchant.ui.business.iview.IBusinessStoreTypeView;
import com.valmelia.housekeeping.merchant.ui.business.presenter.BusinessStoreTypePresenter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessStoreTypeActivity extends BaseActivity<BusinessStoreTypeActivityBinding, BusinessStoreTypePresenter> implements IBusinessStoreTypeView {

    /**
     * Holds every category loaded from the presenter; each item's checked flag is the selection
     * state.
     */
    private BusinessStoreTypeAdapter mBaseAdapter;

    /**
     * The same limit of 3 is written into the toast text, so the two must be kept in step.
     */
    private static final int MAX_SELECT = 3;


    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding topBinds) {
        super.initTitleBar(binding.bar);
        binding.bar.tvRightTitle.setText("保存");
        binding.bar.tvRightTitle.setVisibility(View.VISIBLE);
        mBaseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only checking a new item is blocked at the limit; unchecking is always allowed.
                // For example, with 3 checked, tapping an unchecked row shows the toast, while
                // tapping a checked row unchecks it.
                if (!mBaseAdapter.getItem(position).isChecked() && getSelectMerchantType().size() >= MAX_SELECT) {
                    showToast("店铺分类最多只能选择3个");
                    return;
                }
                // The item's flag is flipped, and only that row is redrawn.
                mBaseAdapter.getItem(position).setChecked(!mBaseAdapter.getItem(position).isChecked());
                mBaseAdapter.notifyItemChanged(position);
            }
        });
        binding.bar.tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save needs at least one checked category.
                if (getSelectMerchantType().size() == 0) {
                    showToast("请至少选择一个分类");
                    return;
                }
                MerchantTypeEvent event = new MerchantTypeEvent();
                List<MerchantType> list = getSelectMerchantType();
                StringBuffer id = new StringBuffer();
                StringBuffer name = new StringBuffer();
                // Both strings start with a comma, and every entry is followed by one. For
                // example, ids 3 and 7 give ",3,7,". The open screen removes the outer commas from
                // the names.
                id.append(",");
                name.append(",");
                for (int j = 0; j < list.size(); j++) {
                    id.append(list.get(j).getId() + ",");
                    name.append(list.get(j).getName() + ",");
                }
                event.setId(id.toString());
                event.setName(name.toString());
                // This is a plain post, delivered to subscribers registered at that moment.
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        binding.merchantTypeRv.setLayoutManager(new LinearLayoutManager(this));
        mBaseAdapter = new BusinessStoreTypeAdapter();
        binding.merchantTypeRv.setAdapter(mBaseAdapter);
        binding.merchantTypeRv.addItemDecoration(new RecyclerViewDecoration.Builder(BusinessStoreTypeActivity.this)
                .mode(0)
                .color(ContextCompat.getColor(BusinessStoreTypeActivity.this, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(15.0F))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected BusinessStoreTypePresenter getPresenter() {
        return new BusinessStoreTypePresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.selectShopType();
    }

    @Override
    public void onGetMerchantTypeSuccess(List<MerchantType> list) {
        // Rows are appended, not replaced.
        mBaseAdapter.addData(list);
    }

    /**
     * Builds a new list of the checked items in adapter order on every call.
     */
    private List<MerchantType> getSelectMerchantType() {
        List<MerchantType> selectList = new ArrayList<>();
        for (int i = 0; i < mBaseAdapter.getData().size(); i++) {
            if (mBaseAdapter.getData().get(i).isChecked()) {
                selectList.add(mBaseAdapter.getData().get(i));
            }
        }
        return selectList;
    }

}
