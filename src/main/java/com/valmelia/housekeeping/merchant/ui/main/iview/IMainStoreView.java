/*
 * Callbacks the store screen gets from its presenter: merchant info, account verification records,
 * an uploaded image's URL paired with the type the caller chose, and the saved merchant info
 * echoed back after an update.
 */
package com.valmelia.housekeeping.merchant.ui.main.iview;

import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountEnsureData;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopInfoData;

import java.util.List;

public interface IMainStoreView {
    /**
     * 获取商户信息成功
     */
    void onGetMerchantInfoSuccess(ShopApiShopInfoData data);

    /**
     * 店铺信息主体认证查询成功
     */
    void onGetShopAccountEnsureSuccess(List<ShopApiShopAccountEnsureData> data);

    /**
     * 图片上传成功
     *
     * @param path 图片地址
     * @param type 图片类型
     */
    void onImageUploadSuccess(String path, int type);

    /**
     * 商户图片保存成功
     */
    void onMerchantImageSaveSuccess(ShopApiShopInfoData shopInfoData);
}
