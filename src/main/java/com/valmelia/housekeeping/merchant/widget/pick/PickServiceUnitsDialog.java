/*
 * Picker dialog fed with service check records rather than plain strings. Each record's name is
 * copied into a string list for the picker, and on confirm the picked position and that record's
 * name go to the listener. Picker positions line up with indices in the record list because names
 * are added in list order. The binding created in onCreateView must exist before setUiBeforShow or
 * the confirm click runs.
 */
package com.valmelia.housekeeping.merchant.widget.pick;

import android.content.Context;
import android.view.View;

import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceChecksData;
import com.valmelia.housekeeping.merchant.databinding.AppPickDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PickServiceUnitsDialog extends BottomBaseDialog<PickServiceUnitsDialog> {
    AppPickDialogBinding binding;
    PickListener mPickListener;
    String mTitle;
    List<ShopApiShopServiceChecksData> mContentList;

    public PickServiceUnitsDialog(Context context, String title, List<ShopApiShopServiceChecksData> contentList) {
        super(context);
        mTitle = title;
        mContentList = contentList;
    }


    @Override
    public View onCreateView() {
        binding = AppPickDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.tvTitle.setText(mTitle);
        // A fresh list is built on each call, so a null record list still gives the picker an
        // empty list rather than none.
        List<String> returnList = new ArrayList<>();
        if (mContentList != null) {
            for (int i = 0; i < mContentList.size(); i++) {
                returnList.add(mContentList.get(i).getName());
            }
        }
        binding.picker.setData(returnList);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is reported when no listener is set or the record list is null or empty,
                // yet the dialog is dismissed in every case.
                if (mPickListener != null && mContentList != null && mContentList.size() > 0) {
                    mPickListener.onPick(binding.picker.getCurrentItemPosition(), mContentList.get(binding.picker.getCurrentItemPosition()).getName());
                }
                dismiss();
            }
        });
    }

    public void setPickListener(PickListener pickListener) {
        mPickListener = pickListener;
    }

    /**
     * Only the index and name are passed. The record itself sits at that index in the list given
     * to the constructor.
     */
    public interface PickListener {
        void onPick(int position, String s);
    }
}
