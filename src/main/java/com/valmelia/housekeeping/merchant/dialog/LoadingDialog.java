/*
 * Shows and hides a single non-cancelable loading dialog through static state, so build and
 * dismiss can be called from different places without passing the dialog around. build records the
 * activity and shows a dialog of 200 by 130 dp unless that activity is finishing or a dialog is
 * already showing; dismiss hides it and clears the reference.
 */
package com.valmelia.housekeeping.merchant.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;

public class LoadingDialog {

    private static Activity mActivity;
    private static ApplicationDialog requestDialog;

    public static void build(Activity activity){
        mActivity = activity;
        if (mActivity.isFinishing()){
            return;
        }
        // A dialog that is already showing is reused, so repeated build calls give one dialog,
        // which one dismiss closes.
        if (requestDialog != null && requestDialog.isShowing()){
            return;
        }
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.loading_dialog_view,  null);
        requestDialog =  new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(200), (int) DisplayUtils.dp2px(130))
                .setCancelAble(false)
                .show();

    }

    public static void dismiss(){
        if (mActivity == null){
            return;
        }
        // Also when the last activity passed to build() is finishing, the dialog is dismissed and
        // its reference is released.
        if (requestDialog != null && requestDialog.isShowing()){
            requestDialog.dismiss();
        }
        requestDialog = null;
    }
}
