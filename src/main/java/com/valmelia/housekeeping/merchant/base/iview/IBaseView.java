/*
 * Screen operations: toasts by resource id or text, a dialog, and invalid-token handling.
 */
package com.valmelia.housekeeping.merchant.base.iview;

public interface IBaseView {
    void showToast(int resId);
    void showToast(String msg);
    void showDialog();
    void dismiss();
    void onTokenInvalid();
}
