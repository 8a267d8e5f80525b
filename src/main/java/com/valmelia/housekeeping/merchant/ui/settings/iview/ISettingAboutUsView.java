/*
 * Callback handing a newer app version record to the about screen.
 */
package com.valmelia.housekeeping.merchant.ui.settings.iview;

import com.valmelia.housekeeping.merchant.bean.AppVersion;

public interface ISettingAboutUsView {
    public void onGetNewVersionSuccess(AppVersion appVersion);
}
