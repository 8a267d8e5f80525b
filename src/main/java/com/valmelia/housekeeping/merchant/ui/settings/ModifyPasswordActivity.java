/*
 * Lets the user change their login password. Tapping confirm runs updatePassword, which checks the
 * three fields locally and passes the merchant id and both passwords to the presenter's
 * editLoginPassword. The presenter answers through onLogoutSuccess, which clears the local session
 * and sends the user back to the login screen.
 */
package com.valmelia.housekeeping.merchant.ui.settings;

import android.text.TextUtils;
import android.view.View;

import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.ModifyPasswordActivityBinding;
import com.valmelia.housekeeping.merchant.ui.settings.iview.IModifyPasswordView;
import com.valmelia.housekeeping.merchant.ui.settings.presenter.ModifyPasswordPresenter;
import com.valmelia.housekeeping.merchant.ui.user.UserLoginActivity;
import com.valmelia.housekeeping.merchant.utils.ActivityController;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改/设置密码
 */
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordActivityBinding, ModifyPasswordPresenter> implements IModifyPasswordView {

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding barBinding) {
        super.initTitleBar(binding.bar);
    }

    @Override
    protected void initView() {
        // Confirm is the only trigger for the update, and nothing is sent unless every local check
        // in updatePassword passes.
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePassword();
            }
        });
    }

    @Override
    protected ModifyPasswordPresenter getPresenter() {
        return new ModifyPasswordPresenter(this);
    }

    /**
     * 修改密码成功后，重新登录
     */
    @Override
    public void onLogoutSuccess() {
        showToast("密码修改成功，请重新登录");
        // The stored user is cleared before the login screen starts and every open activity is
        // finished, so the user must log in again with the new password.
        UserUtils.getInstance().logout();
        startActivity(UserLoginActivity.class);
        ActivityController.finishAll();
    }

    private void updatePassword() {
        String oldPassword = binding.etPasswordOld.getText().toString();
        String newPassword = binding.etPassword.getText().toString();
        String confirmPassword = binding.etPasswordConfirm.getText().toString();
        // The checks run in field order and stop at the first failure; the toast repeats that
        // field's hint text. TextUtils.isEmpty rejects only zero length, so a value made of spaces
        // passes.
        if (TextUtils.isEmpty(oldPassword)) {
            showToast(binding.etPasswordOld.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            showToast(binding.etPassword.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast(binding.etPasswordConfirm.getHint().toString());
            return;
        }
        // The comparison is exact and case-sensitive, so "abc" and "abc " count as different.
        if (!confirmPassword.equals(newPassword)) {
            showToast("两次密码输入不一致");
            return;
        }
        // The request carries three keys: shopId (the merchant id as text), password (the new one)
        // and oldPassword.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        map.put("password", newPassword);
        map.put("oldPassword", oldPassword);
        mPresenter.editLoginPassword(map);
    }
}
