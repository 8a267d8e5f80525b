/*
 * Password-update screen callbacks: code sent, update done, countdown tick and finish.
 */
package com.valmelia.housekeeping.merchant.ui.user.ivew;

public interface IUpdatePasswordView {

    void onVerifyCodeSendSuccess();

    void onUpdatePasswordSuccess();

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();
}
