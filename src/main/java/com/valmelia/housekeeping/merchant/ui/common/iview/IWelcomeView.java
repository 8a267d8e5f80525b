/*
 * Single callback through which the welcome screen learns the verify-status lookup has ended.
 */
package com.valmelia.housekeeping.merchant.ui.common.iview;

/**
 * @des 欢迎页View层
 */
public interface IWelcomeView {
    void onGetVerifyStatusSuccess();
}
