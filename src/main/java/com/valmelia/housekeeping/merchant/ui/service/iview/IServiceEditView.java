/*
 * Holds every callback of IServiceCreateView with the same signatures, plus
 * onGetServiceDetailSuccess, which receives a loaded MerchantService. The two interfaces declare
 * no shared supertype, so implementing one does not satisfy the other.
 */
package com.valmelia.housekeeping.merchant.ui.service.iview;

import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceChecksData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopServiceTypesData;

import java.util.List;

/**
 * 服务编辑
 */
public interface IServiceEditView {

    void onGetServiceDetailSuccess(MerchantService data);

    void onGetServiceTypeSuccess(List<ShopApiShopServiceTypesData> data);

    void onChooseImageSuccess(List<String> pathList);

    void onImageUploadSuccess(List<String> urlList);

    void onServicesSaveOrUpdateSuccess(MerchantService data);

    void onGetServicesTypeFilterSuccess(List<ShopApiShopServiceChecksData> data);

    void onGetServicesTypeUnitSuccess(List<ShopApiShopServiceChecksData> data);

}
