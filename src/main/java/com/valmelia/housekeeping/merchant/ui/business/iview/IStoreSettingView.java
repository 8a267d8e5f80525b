/*
 * Callbacks for an uploaded image URL with its index, and for saving merchant info.
 */
package com.valmelia.housekeeping.merchant.ui.business.iview;

public interface IStoreSettingView {
    void onImageUploadSuccess(String imageUrl, int index);

    void onMerchantInfoSaveSuccess();
}
