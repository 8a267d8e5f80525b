/*
 * Callbacks for one uploaded license image URL and a list of other uploaded URLs.
 */
package com.valmelia.housekeeping.merchant.ui.business.iview;

import java.util.List;

public interface IStoreVerifyView {
    void onLicenseImageUploadSuccess(String url);
    void onOtherQualityUploadSuccess(List<String> url);
}
