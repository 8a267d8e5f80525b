/*
 * Shows the balance text passed in, loads the withdrawal config through
 * StoreMoneyWithdrawPresenter, and sends a withdrawal request for the typed amount. The reply
 * arrives as an EventBus event on the main thread: success opens StoreWithdrawSuccessActivity and
 * closes this screen, and any other outcome shows the server message. The title bar's right link
 * opens the withdrawal account settings.
 */
package com.valmelia.housekeeping.merchant.ui.money;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.SystemDict;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreMoneyWithdrawActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopAccountWithdrawalEvent;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.money.iview.IStoreMoneyWithdrawView;
import com.valmelia.housekeeping.merchant.ui.money.presenter.StoreMoneyWithdrawPresenter;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreMoneyWithdrawActivity extends BaseActivity<StoreMoneyWithdrawActivityBinding, StoreMoneyWithdrawPresenter> implements IStoreMoneyWithdrawView {

    /**
     * Key for the balance text, which initView shows exactly as passed.
     */
    private static final String DATA = "data";

    public static void show(Context context, String data) {
        Intent intent = new Intent(context, StoreMoneyWithdrawActivity.class);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar(AppBaseTitleLayoutBinding bind) {
        super.initTitleBar(binding.bar);
        // The title is set here directly rather than coming from an intent extra.
        binding.bar.tvActivityTitle.setText("提现");
        binding.bar.tvRightTitle.setVisibility(View.VISIBLE);
        binding.bar.tvRightTitle.setText("提现账户");
        binding.bar.tvRightTitle.setTextColor(Color.parseColor("#333333"));
        binding.bar.tvRightTitle.setOnClickListener(v -> {
            //设置提现账户
           WithdrawSettingActivity.show(mActivity);
        });
    }

    @Override
    protected void initView() {
        // Registering here lets the withdrawal reply reach onShopApiShopAccountWithdrawalEvent.
        EventBus.getDefault().register(this);
        binding.tvBalance.setText(getIntent().getStringExtra(DATA));
        binding.tvSubmit.setOnClickListener(v -> {
            String amount = binding.etAmount.getText().toString();
            // Empty input and text that is not a number are rejected here.
            if (TextUtils.isEmpty(amount)) {
                showToast("请输入金额");
                return;
            }
            double value;
            try {
                // Anything Double.parseDouble accepts passes, including 0, negative values and
                // forms such as 1e3, and the parsed value is sent as is.
                value = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                showToast("请输入金额");
                return;
            }
            // The merchant id goes both as a string and as its raw value, alongside the token and
            // the parsed amount.
            NetworkRequestUtil.shopApiShopAccountWithdrawal(
                    String.valueOf(UserUtils.getInstance().getMerchantId()),
                    UserUtils.getInstance().getToken(),
                    value,
                    UserUtils.getInstance().getMerchantId(),
                    mActivity);
        });
    }

    @Override
    protected StoreMoneyWithdrawPresenter getPresenter() {
        return new StoreMoneyWithdrawPresenter(this);
    }

    @Override
    protected void initData() {
        // Only the config is loaded here; the balance comes from the intent.
        mPresenter.selectWithdrawConfig();
    }

    @Override
    public void onGetWithdrawConfigSuccess(SystemDict data) {
        if (data != null) {
            // The remark is shown as the day of the month; for example, a remark of 15 yields
            // （每月15号可提现结算收益）. A null config leaves the text unchanged.
            binding.withdrawConfig.setText("（每月" + data.getRemark() + "号可提现结算收益）");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiShopAccountWithdrawalEvent(ShopApiShopAccountWithdrawalEvent event) {
        // Success needs both result 0 and a data value of true; the data is cast to Boolean and
        // unboxed, so with result 0 it must be a Boolean.
        if (event.getResult() == 0 && (Boolean) event.getData()) {
            StoreWithdrawSuccessActivity.show(mActivity);
            finish();
        } else {
            Toast.makeText(mActivity, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
