/*
 * Callbacks the more-settings screen receives after logout or a successful WeChat binding.
 */
package com.valmelia.housekeeping.merchant.ui.settings.iview;

public interface ISettingMoreView {
    public void onLogoutSuccess();
    public void onBindWechatSuccess();
}
