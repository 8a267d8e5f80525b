/*
 * Callback fired once the shop-open request and the chat login after it both finish.
 */
package com.valmelia.housekeeping.merchant.ui.business.iview;

public interface IBusinessOpenView {
    void onShopOpenSuccess();
}
