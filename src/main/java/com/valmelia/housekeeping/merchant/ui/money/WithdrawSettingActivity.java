/*
 * Shows a form for setting the merchant's Ali withdrawal account, protected by an SMS verification
 * code. Requesting a code calls UserModel.getVerifyCode for the stored phone number, and a success
 * starts a 60-second countdown on the button. Saving checks the fields and calls
 * NetworkRequestUtil, and its result comes back as a ShopApiShopAccountSetAliAccountEvent on the
 * main thread through EventBus. On success the values are stored in UserUtils and the screen
 * closes. If an account and name are already stored, initData makes the form read-only.
 */
package com.valmelia.housekeeping.merchant.ui.money;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.WithdrawSettingActivityBinding;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.UserModel;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopAccountSetAliAccountEvent;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawSettingActivity extends BaseActivity<WithdrawSettingActivityBinding, BasePresenter> {
    /**
     * The countdown for the code button is created in initView, then cancelled and set to null in
     * onDestroy, so the start call checks it for null first.
     */
    private Timer mTimer;

    public static void show(Context context) {
        Intent intent = new Intent(context, WithdrawSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding binding) {
        super.initTitleBar(this.binding.bar);
    }

    @Override
    protected void initView() {
        // Registration is needed before saving so that onShopApiShopAccountSetAliAccountEvent
        // receives the save result.
        EventBus.getDefault().register(this);
        binding.etPhone.setText(UserUtils.getInstance().getPhone());
        // The countdown lasts 60 * 1000 = 60000 ms in total and ticks every 1000 ms.
        mTimer = new Timer(60 * 1000, 1000);
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCode();
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = binding.etAccount.getText().toString();
                String name = binding.etName.getText().toString();
                String verifyCode = binding.etVerifyCode.getText().toString();
                // Account, name and code are all required, while the phone field is not checked
                // because the code is sent to the stored phone.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name) || TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入必填项");
                    return;
                }
                // The merchant id is passed both as a string and as its raw value, and the result
                // arrives later as an event instead of a return value.
                NetworkRequestUtil.shopApiShopAccountSetAliAccount(String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(), account, name, verifyCode,
                        UserUtils.getInstance().getMerchantId(), mActivity);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        String aliAccount = UserUtils.getInstance().getAliAccount();
        String aliName = UserUtils.getInstance().getAliName();
        // Only when both stored values are non-empty are the fields locked and the phone row and
        // save button hidden.
        if (!TextUtils.isEmpty(aliAccount) && !TextUtils.isEmpty(aliName)) {
            binding.etAccount.setText(aliAccount);
            binding.etName.setText(aliName);
            binding.etAccount.setEnabled(false);
            binding.etName.setEnabled(false);
            binding.llPhone.setVisibility(View.GONE);
            binding.tvSave.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks that would update views after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiShopAccountSetAliAccountEvent(ShopApiShopAccountSetAliAccountEvent event){
        // Success requires both result 0 and data true, and any other outcome shows the event's
        // message instead.
        if (event.getResult() == 0 && (Boolean) event.getData()) {
            showToast("设置成功");
            // The field text stored here is the same text that was just submitted.
            UserUtils.getInstance().setAliAccount(binding.etAccount.getText().toString());
            UserUtils.getInstance().setAliName(binding.etName.getText().toString());
            finish();
        } else {
            Toast.makeText(mActivity, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void getVerifyCode() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", UserUtils.getInstance().getPhone());
        UserModel userModel = new UserModel();
        userModel.getVerifyCode(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response body is parsed as BaseData, and code 10200 is treated as the code
                // having been sent.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (data.getCode() == 10200) {
                    showToast("验证码已发送");
                    // The button stays disabled and greyed out until the timer's onFinish
                    // re-enables it.
                    binding.tvGetCode.setEnabled(false);
                    binding.tvGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
                    if (mTimer != null) {
                        mTimer.start();
                    }
                } else {
                    showToast(data.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(R.string.network_error);
            }
        });
    }

    private final class Timer extends CountDownTimer {
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is shown in whole seconds by integer division, so for example
            // 42500 ms shows 42.
            binding.tvGetCode.setText("剩余" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label and normal color so that a new code can
            // be requested.
            binding.tvGetCode.setEnabled(true);
            binding.tvGetCode.setText(R.string.app_get_sms_code);
            binding.tvGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
        }
    }
}
