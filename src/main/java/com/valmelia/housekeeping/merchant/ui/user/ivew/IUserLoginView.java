/*
 * Login screen callbacks: login done, code sent, two LoginInfo branch outcomes, and countdown tick
 * and finish.
 */
package com.valmelia.housekeeping.merchant.ui.user.ivew;

import com.valmelia.housekeeping.merchant.bean.LoginInfo;

public interface IUserLoginView {

    void onLoginSuccess();

    void onVerifyCodeSendSuccess();

    void onBusinessOpenSuccess(LoginInfo loginInfo);

    void onChooseRoleSuccess(LoginInfo loginInfo);

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();
}
