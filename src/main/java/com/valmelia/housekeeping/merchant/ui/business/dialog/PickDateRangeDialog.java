/*
 * Bottom sheet with a date picker that writes its result straight into a caller-supplied TextView
 * rather than through a callback. Confirm sets the text from the picker's getDate() and closes,
 * while dismissing the sheet any other way leaves the view untouched.
 */
package com.valmelia.housekeeping.merchant.ui.business.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valmelia.housekeeping.merchant.databinding.PickDateRangeDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BottomBaseDialog;

public class PickDateRangeDialog extends BottomBaseDialog<PickDateRangeDialog> {
    /**
     * Receives the chosen date; PickTimeRangeDialog passes its start or end field here.
     */
    private TextView targetView;
    public PickDateRangeDialog(Context context, TextView targetView) {
        super(context);
        this.targetView = targetView;
    }

    PickDateRangeDialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = PickDateRangeDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetView.setText(mBinding.datePicker.getDate());
                dismiss();
            }
        });
    }
}
