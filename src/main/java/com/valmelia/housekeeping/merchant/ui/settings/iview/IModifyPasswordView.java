/*
 * Callback the password-change screen receives after the session has ended.
 */
package com.valmelia.housekeeping.merchant.ui.settings.iview;

public interface IModifyPasswordView {
    public void onLogoutSuccess();
}
