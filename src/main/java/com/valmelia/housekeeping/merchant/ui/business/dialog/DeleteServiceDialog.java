/*
 * Centered confirmation dialog, 80% of the screen width wide, for deleting a service. The position
 * given at construction is sent unchanged to confirmDeleteService when the user confirms, and the
 * dialog then closes. Cancel closes it without any call.
 */
package com.valmelia.housekeeping.merchant.ui.business.dialog;

import android.content.Context;
import android.view.View;

import com.valmelia.housekeeping.merchant.databinding.DeleteServiceDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BaseDialog;

public class DeleteServiceDialog extends BaseDialog<DeleteServiceDialog> {
    /**
     * List position of the service to remove, fixed for the dialog's life.
     */
    private int position;
    public interface Callback {
        void confirmDeleteService(int position);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DeleteServiceDialog(Context context, int position) {
        super(context);
        this.position = position;
    }

    DeleteServiceDialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = DeleteServiceDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.8f);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback must be set before show, because confirm calls it directly and
                // closes only after it returns.
                callback.confirmDeleteService(position);
                dismiss();
            }
        });
    }
}
