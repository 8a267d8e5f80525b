/*
 * Single callback through which the main screen learns that a newer app version exists.
 */
package com.valmelia.housekeeping.merchant.ui.main.iview;

import com.valmelia.housekeeping.merchant.bean.AppVersion;

public interface IMainView {
    /**
     * 获取到了新版本
     */
    void onGetNewVersionSuccess(AppVersion data);
}
