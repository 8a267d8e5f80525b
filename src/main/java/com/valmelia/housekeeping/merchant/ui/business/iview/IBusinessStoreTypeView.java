/*
 * Callback that hands a screen a list of merchant types.
 */
package com.valmelia.housekeeping.merchant.ui.business.iview;

import com.valmelia.housekeeping.merchant.bean.MerchantType;

import java.util.List;

public interface IBusinessStoreTypeView {
    void onGetMerchantTypeSuccess(List<MerchantType> merchantTypes);

}
