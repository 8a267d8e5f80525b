/*
 * Bottom dialog for a two-level service type choice. Parent names from setData fill one wheel, and
 * the selected parent's child names fill the other; the parent wheel's listener reloads the child
 * wheel on each new selection. Confirm maps both wheel rows back to the entries and passes the
 * objects, not their names, to the Callback.
 */
package com.valmelia.housekeeping.merchant.ui.service.dialog;

import android.content.Context;
import android.view.View;

import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceTypesData;
import com.valmelia.housekeeping.merchant.databinding.PickServiceTypeDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BottomBaseDialog;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务类型选择弹窗
 */
public class PickServiceTypeDialog extends BottomBaseDialog {
    PickServiceTypeDialogBinding binding;
    private Callback callback;
    /**
     * Parent entries; a parent wheel row is used directly as an index into this list.
     */
    private List<ShopApiShopServiceTypesData> data;
    String title;

    public PickServiceTypeDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public View onCreateView() {
        binding = PickServiceTypeDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.tvTitle.setText(title);
        // With null or empty data neither wheel is filled here, and a first parent with a null
        // child list leaves the child wheel unfilled.
        if (data != null && data.size() > 0) {
            List<String> mData = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                mData.add(data.get(i).getName());
            }
            binding.parentPicker.setData(mData);
            if (null != data.get(0).getChildList()) {
                List<String> cData = new ArrayList<>();
                for (int i = 0; i < data.get(0).getChildList().size(); i++) {
                    cData.add(data.get(0).getChildList().get(i).getName());
                }
                binding.childPicker.setData(cData);
            }
        }

        binding.parentPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                if (null != data.get(position).getChildList()) {
                    List<String> cData = new ArrayList<>();
                    for (int i = 0; i < data.get(position).getChildList().size(); i++) {
                        cData.add(data.get(position).getChildList().get(i).getName());
                    }
                    binding.childPicker.setData(cData);
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, data or children of the selected parent, confirm only
                // dismisses. Otherwise it returns the selected parent and the child at the same
                // wheel positions.
                if (callback != null && data != null && data.size() > 0
                        && data.get(binding.parentPicker.getCurrentItemPosition()).getChildList() != null
                        && !data.get(binding.parentPicker.getCurrentItemPosition()).getChildList().isEmpty()) {
                    // The child is looked up in the selected parent's own list at the child wheel
                    // row; for example, rows 2 and 0 return data.get(2) and that entry's first
                    // child.
                    callback.confirmServiceInfo(data.get(binding.parentPicker.getCurrentItemPosition()), data.get(binding.parentPicker.getCurrentItemPosition())
                            .getChildList().get(binding.childPicker.getCurrentItemPosition()));
                }
                dismiss();
            }
        });
    }


    /**
     * Read by setUiBeforShow, by the wheel listener and by confirm.
     */
    public void setData(List<ShopApiShopServiceTypesData> data) {
        this.data = data;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        void  confirmServiceInfo(ShopApiShopServiceTypesData first, ShopApiShopServiceTypesData second);
    }
}
