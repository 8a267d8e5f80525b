/*
 * Reports a saved merchant type, passing its integer value back.
 */
package com.valmelia.housekeeping.merchant.ui.user.ivew;

public interface IBusinessJoinActivityView {

    void onSaveMerchantTypeSuccess(int type);
}
