/*
 * Shows a fixed tip layout with no data passed in. setUiBeforShow applies widthScale(0.8f) and
 * wires the confirm button, whose only action is to dismiss the dialog.
 */
package com.valmelia.housekeeping.merchant.ui.service.dialog;

import android.content.Context;
import android.view.View;

import com.valmelia.housekeeping.merchant.databinding.ServiceSpecTipDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BaseDialog;

/**
 * 服务规格说明弹窗
 */
public class ServiceSpecDialog extends BaseDialog<ServiceSpecDialog> {

    ServiceSpecTipDialogBinding mBinding;

    public ServiceSpecDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        mBinding = ServiceSpecTipDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.8f);

        // The listener is attached each time setUiBeforShow runs, replacing any earlier one on the
        // same button.
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
