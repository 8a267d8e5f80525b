/*
 * Screen callbacks for SMS code sent, registration result with LoginInfo, and countdown tick and
 * finish.
 */
package com.valmelia.housekeeping.merchant.ui.user.ivew;

import com.valmelia.housekeeping.merchant.bean.LoginInfo;

public interface IBusinessBindMobileView {

    void onVerifyCodeSendSuccess();

    void onRegisterSuccess(LoginInfo loginInfo);

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();
}
