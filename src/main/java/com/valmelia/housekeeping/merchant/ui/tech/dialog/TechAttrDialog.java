/*
 * A bottom dialog offers two choices and a cancel button. Picking a choice reports a type code to
 * the registered Callback and closes the dialog. The binding is inflated in onCreateView and used
 * in onViewCreated, so listeners can only be attached after the view exists.
 */
package com.valmelia.housekeeping.merchant.ui.tech.dialog;

import android.content.Context;
import android.view.View;

import com.valmelia.housekeeping.merchant.databinding.TechAttrDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BottomBaseDialog;

public class TechAttrDialog extends BottomBaseDialog<TechAttrDialog> {
    /**
     * Optional: when it is unset, the choices still close the dialog but report nothing.
     */
    private Callback callback;
    TechAttrDialogBinding mBinding;
    public TechAttrDialog(Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView() {
        mBinding = TechAttrDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mBinding.tvOwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null) {
                    // The first option reports type 1 and the second reports type 2.
                    callback.changeType(1);
                }
                // The dialog is dismissed whether or not a callback is set, and only after the
                // callback returns.
                dismiss();
                }
        });
        mBinding.tvPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null) {
                    callback.changeType(2);
                }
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

    public interface Callback {
        void changeType(int type);
    }
}
