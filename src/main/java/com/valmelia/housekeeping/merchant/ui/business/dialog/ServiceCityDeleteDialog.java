/*
 * Bottom action sheet for a service point with delete, edit and cancel. Delete and edit each
 * report to the Callback and then close; cancel only closes. Listeners are attached in
 * setUiBeforShow, and the Callback carries no identifier, so the owner must already know which
 * point the sheet was opened for.
 */
package com.valmelia.housekeeping.merchant.ui.business.dialog;

import android.content.Context;
import android.view.View;

import com.valmelia.housekeeping.merchant.databinding.ServiceCityDeleteDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BottomBaseDialog;

public class ServiceCityDeleteDialog extends BottomBaseDialog<ServiceCityDeleteDialog> {
    public interface Callback {
        void deletePoint();

        void editPoint();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public ServiceCityDeleteDialog(Context context) {
        super(context);
    }

    ServiceCityDeleteDialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = ServiceCityDeleteDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCallback is required before show, because both the delete and edit actions
                // call it directly.
                callback.deletePoint();
                dismiss();
            }
        });
        mBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.editPoint();
                dismiss();
            }
        });
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
