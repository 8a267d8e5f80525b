/*
 * Callbacks telling a screen that an address add or delete succeeded.
 */
package com.valmelia.housekeeping.merchant.ui.business.iview;

public interface IBusinessAddPointView {


    void onAddAddressSuccess();

    void onDeleteAddressSuccess();
}
