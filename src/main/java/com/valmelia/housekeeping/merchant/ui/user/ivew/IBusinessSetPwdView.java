/*
 * Single callback signalling that the login password was set.
 */
package com.valmelia.housekeeping.merchant.ui.user.ivew;

public interface IBusinessSetPwdView {

    void onPasswordSetSuccess();
}
