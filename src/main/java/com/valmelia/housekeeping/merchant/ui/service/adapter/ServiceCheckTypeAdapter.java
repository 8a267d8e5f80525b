package com.valmelia.housekeeping.merchant.ui.service.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceChecksData;

import org.jetbrains.annotations.NotNull;

/**
 * One row per check group: the group name plus a horizontal list of its filter items.
 */
public class ServiceCheckTypeAdapter extends BaseQuickAdapter<ShopApiShopServiceChecksData, BaseViewHolder> {

    private String checkTypes;

    public ServiceCheckTypeAdapter() {
        super(R.layout.service_check_type_item);
    }

    public void setCheckTypes(String checkTypes) {
        this.checkTypes = checkTypes;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ShopApiShopServiceChecksData item) {
        baseViewHolder.setText(R.id.tv_name, item.getName());
        RecyclerView rvType = baseViewHolder.getView(R.id.rv_type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvType.setLayoutManager(linearLayoutManager);
        // A new inner adapter and layout manager are built on every bind, each given the current
        // checkTypes string. Names deselected in a row are stripped from that string through the
        // callback, so a rebind keeps them off. setCheckTypes does not refresh, so it must be
        // called before the rows bind.
        ServiceCheckTypeItemAdapter checkTypeItemAdapter = new ServiceCheckTypeItemAdapter();
        checkTypeItemAdapter.setList(item.getItems());
        checkTypeItemAdapter.setCheckTypes(checkTypes);
        checkTypeItemAdapter.setCallback(name -> checkTypes = checkTypes.replace(name, ""));
        rvType.setAdapter(checkTypeItemAdapter);
    }
}
