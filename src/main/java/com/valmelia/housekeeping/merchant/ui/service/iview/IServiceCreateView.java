/*
 * View callbacks for creating a service. ServiceCreatePresenter calls methods of these names on
 * its view: uploaded URLs come in the order of the paths given to uploadImages, and the unit and
 * filter callbacks get null when their request fails.
 */
package com.valmelia.housekeeping.merchant.ui.service.iview;

import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceChecksData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceTypesData;

import java.util.List;

public interface IServiceCreateView {
    void onGetServiceTypeSuccess(List<ShopApiShopServiceTypesData> data);

    void onChooseImageSuccess(List<String> pathList);

    void onImageUploadSuccess(List<String> urlList);

    void onServicesSaveOrUpdateSuccess(MerchantService data);

    void onGetServicesTypeUnitSuccess(List<ShopApiShopServiceChecksData> data);

    void onGetServicesTypeFilterSuccess(List<ShopApiShopServiceChecksData> data);
}
