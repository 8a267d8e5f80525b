/*
 * Bottom dialog with a title and two wheel pickers. setData supplies both lists, setDefaultChecked
 * the default rows and setCallback the receiver, and setUiBeforShow puts the title and lists on
 * screen. onViewCreated applies the defaults 200 ms later through a Handler and wires confirm.
 * Confirm reports the first wheel's row together with the second list's label at its row, then
 * dismisses.
 */
package com.valmelia.housekeeping.merchant.ui.service.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.valmelia.housekeeping.merchant.databinding.PickPreOrderDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间间隔和时间类型弹窗
 */
public class PickPreOrderDialog extends BottomBaseDialog<PickPreOrderDialog> {
    PickPreOrderDialogBinding mBinding;

    private String title;
    private List<String> firstList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();
    /**
     * Only 1 preselects row 1 of the first wheel; every other value preselects row 0.
     */
    private int timeType;
    /**
     * One-based: 3 preselects second-wheel row 2, while 0 or a negative value gives row 0.
     */
    private int timeLength;
    private Callback callback;

    public PickPreOrderDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    public void setData(List<String> firstList, List<String> secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    public void setDefaultChecked(int timeType, int timeLength) {
        this.timeType = timeType;
        this.timeLength = timeLength;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView() {
        mBinding = PickPreOrderDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        mBinding.tvTitle.setText(title);
        mBinding.firstPicker.setData(firstList);
        mBinding.secondPicker.setData(secondList);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timeType == 1) {
                    mBinding.firstPicker.setSelectedItemPosition(1, false);
                }else{
                    mBinding.firstPicker.setSelectedItemPosition(0, false);
                }
                mBinding.secondPicker.setSelectedItemPosition(timeLength > 0 ? timeLength - 1 : 0, false);
            }
        }, 200);

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is a row index, but len is the label text taken from secondList, so len
                // carries whatever string setData supplied at that row.
                callback.confirmTimeNumInfo(mBinding.firstPicker.getCurrentItemPosition(), secondList.get(mBinding.secondPicker.getCurrentItemPosition()));
                dismiss();
            }
        });
    }

    public interface Callback {

        void confirmTimeNumInfo(int type, String len);
    }
}
