/*
 * Centered confirmation dialog, 80% of the screen width wide, for deleting a service point. It
 * carries no index: confirm just signals the Callback and closes, and cancel closes without a
 * call, so the owner must already know which point is meant.
 */
package com.valmelia.housekeeping.merchant.ui.business.dialog;

import android.content.Context;
import android.view.View;

import com.valmelia.housekeeping.merchant.databinding.DeleteServicePointDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BaseDialog;

public class DeleteServicePointDialog extends BaseDialog<DeleteServicePointDialog> {
    public interface Callback {
        void confirmDeletePoint();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DeleteServicePointDialog(Context context) {
        super(context);
    }

    DeleteServicePointDialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = DeleteServicePointDialogBinding.inflate(getLayoutInflater());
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
                // setCallback must be called before show, because this calls the callback
                // directly.
                callback.confirmDeletePoint();
                dismiss();
            }
        });
    }
}
