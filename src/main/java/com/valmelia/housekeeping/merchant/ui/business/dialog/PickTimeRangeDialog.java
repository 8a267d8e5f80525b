/*
 * Bottom sheet with start and end date fields and a confirm button. Tapping a field opens a
 * PickDateRangeDialog that writes the chosen date directly into that field. Confirm then reads the
 * text of both fields, passes it to the Callback and closes. All listeners are attached in
 * setUiBeforShow, so they exist only after the dialog has been prepared for showing.
 */
package com.valmelia.housekeeping.merchant.ui.business.dialog;

import android.content.Context;
import android.view.View;

import com.valmelia.housekeeping.merchant.databinding.PickTimeRangeDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BottomBaseDialog;

public class PickTimeRangeDialog extends BottomBaseDialog<PickTimeRangeDialog> {
    public interface Callback {
        void updateAccountPage(String startTime, String endTime);
    }

    public PickTimeRangeDialog(Context context) {
        super(context);
    }

    PickTimeRangeDialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = PickTimeRangeDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Override
    public void setUiBeforShow() {
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCallback must be called before show, because confirm calls the callback
                // directly. A field that was never picked passes whatever text the layout gives
                // it.
                callback.updateAccountPage(mBinding.tvEndTime.getText().toString(), mBinding.tvStartTime.getText().toString());
                dismiss();
            }
        });
        mBinding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new nested dialog that holds this field and sets its text on
                // its own confirm.
                PickDateRangeDialog pickDateRangeDialog = new PickDateRangeDialog(mContext, mBinding.tvStartTime);
                pickDateRangeDialog.show();
            }
        });
        mBinding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickDateRangeDialog pickDateRangeDialog = new PickDateRangeDialog(mContext, mBinding.tvEndTime);
                pickDateRangeDialog.show();
            }
        });


    }
}
