/*
 * Delivers the withdrawal configuration entry, or null if no type-3 entry is found or the request
 * fails.
 */
package com.valmelia.housekeeping.merchant.ui.money.iview;

import com.valmelia.housekeeping.merchant.bean.SystemDict;

public interface IStoreMoneyWithdrawView {
    void onGetWithdrawConfigSuccess(SystemDict systemDict);
}
