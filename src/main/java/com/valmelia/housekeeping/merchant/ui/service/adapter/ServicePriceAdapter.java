/*
 * Binds editable price rows (name, price, unit) and reports each text edit through a Callback with
 * the row's data index. The unit label is found by matching the row's unit type id against
 * checksData, so setChecksData must be called before rows bind. Each EditText keeps its current
 * TextWatcher as a view tag. convert removes that watcher before adding a new one, so a recycled
 * view reports only for the row it now shows. Taps on the delete icon and the unit view go through
 * the base adapter's child click handling.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceChecksData;

import java.util.List;

/**
 * 服务价格设置的价目列表
 */
public class ServicePriceAdapter extends BaseQuickAdapter<MerchantService.ServiceCharge, BaseViewHolder> {

    /**
     * When null, edits are not reported.
     */
    private Callback callback;

    public void setChecksData(List<ShopApiShopServiceChecksData> checksData) {
        this.checksData = checksData;
    }

    private List<ShopApiShopServiceChecksData> checksData;

    public ServicePriceAdapter() {
        super(R.layout.service_price_item_view);
        // Registers these views so that the base adapter routes their taps to its child click
        // listener.
        addChildClickViewIds(R.id.iv_delete, R.id.unit_view);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, MerchantService.ServiceCharge item) {

        // Both watchers below read the row's position when the text changes, less the header,
        // so a row that moved after a delete reports where it is now.
        //将之前的数据显示出来
        String name = !TextUtils.isEmpty(item.getName()) ? item.getName() : "";
        holder.setText(R.id.et_name, name);

        // A missing price shows as an empty field rather than the text "null".
        String price = item.getPrice() != null ? String.valueOf(item.getPrice()) : "";
        holder.setText(R.id.et_price, price);

        // The first matching id wins; if none matches, tv_unit keeps the text it already had from
        // the layout or an earlier bind.
        for (int i = 0; i < checksData.size(); i++) {
            if (checksData.get(i).getId() == item.getUnitType().intValue()) {
                holder.setText(R.id.tv_unit, checksData.get(i).getName());
                break;
            }
        }

        EditText editText = (EditText) holder.findView(R.id.et_name);
        // The tag, keyed by the view's own id, holds the watcher added by the previous bind of
        // this view.
        Object oldNameWatcher = editText.getTag(R.id.et_name);
        if (oldNameWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldNameWatcher);
        }
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = holder.getBindingAdapterPosition();
                // NO_POSITION occurs while the row is being removed or laid out, and edits then
                // are dropped.
                if (position != RecyclerView.NO_POSITION && callback != null) {
                    callback.nameChanged(s.toString(), position - getHeaderLayoutCount());
                }
            }
        };
        editText.addTextChangedListener(nameWatcher);
        editText.setTag(R.id.et_name, nameWatcher);

        EditText priceEditText = (EditText) holder.findView(R.id.et_price);
        Object oldPriceWatcher = priceEditText.getTag(R.id.et_price);
        if (oldPriceWatcher instanceof TextWatcher) {
            priceEditText.removeTextChangedListener((TextWatcher) oldPriceWatcher);
        }
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = holder.getBindingAdapterPosition();
                // An empty price field is not reported, so the callback never receives an empty
                // price string.
                if (s.length() > 0 && position != RecyclerView.NO_POSITION && callback != null) {
                    callback.priceChanged(s.toString(), position - getHeaderLayoutCount());
                }
            }
        };
        priceEditText.addTextChangedListener(priceWatcher);
        // Stored so that the next convert on this view can detach it.
        priceEditText.setTag(R.id.et_price, priceWatcher);
    }

    public interface Callback {
        /**
         * position is the index into the data list, with header rows excluded.
         */
        void nameChanged(String name, int position);

        void priceChanged(String price, int position);
    }
}
