/*
 * Callbacks for submitting verification and for a license image URL uploaded at an index.
 */
package com.valmelia.housekeeping.merchant.ui.business.iview;

public interface IStoreVerify1View {
    void onSubmitVerifySuccess();

    void onLicenseImageUploadSuccess(String url, int index);
}
