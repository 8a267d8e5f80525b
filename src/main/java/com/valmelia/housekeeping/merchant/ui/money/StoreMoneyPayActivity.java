/*
 * Shows the title and amount passed to goIntent, lets the merchant pick Alipay or WeChat Pay, and
 * asks the server to create a pay order for the chosen channel and fee type when submit is tapped.
 * The server reply arrives as an EventBus event on the main thread. For Alipay, the signed body
 * goes to PayTask on a worker thread, and the result map is posted back to MyHandler. For WeChat,
 * the sign map is sent as a PayReq, and a broadcast receiver waits for the callback. Either path
 * shows a toast and finishes the screen on success, and payType is shared by the option rows, the
 * request and the reply handler.
 */
package com.valmelia.housekeeping.merchant.ui.money;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopAccountCreterPayOrderData;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreMoenyPayDescDialogBinding;
import com.valmelia.housekeeping.merchant.databinding.StoreMoneyPayActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopAccountCreterPayOrderEvent;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.StringUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.merchant.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreMoneyPayActivity extends BaseActivity<StoreMoneyPayActivityBinding, BasePresenter> {

    private static final String ARGUMENT_STRING_TITLE = "title";
    private static final String MONEY = "money";
    private static final String TYPE = "type";
    /**
     * Starts at 1, so Alipay is chosen until the WeChat row is tapped; the reply handler treats
     * any value other than 1 as WeChat Pay.
     */
    private int payType = 1;//支付接口：1支付宝；2微信支付

    private String title;
    private double money;
    /**
     * Fee type, forwarded to the pay-order request and used by buildPayDescDialog; types 3 and 4
     * select the two known descriptions, and 0 is read when the extra is missing.
     */
    private int type;

    /**
     * Built on the main looper in initView so AlipayThread results are handled on the UI thread;
     * it is null until initView runs.
     */
    private Handler handler;

    private ApplicationDialog mPayDescDialog;

    /**
     * The only message code MyHandler acts on, sent for every Alipay outcome rather than just
     * success.
     */
    private static final int ALI_PAY_SUCCESS = 1;

    /**
     * The extra keys used here must match the ones getIntentData reads back.
     */
    public static void goIntent(Context context,
                                String title,
                                double money,
                                int type) {
        Intent intent = new Intent(context, StoreMoneyPayActivity.class);
        intent.putExtra(ARGUMENT_STRING_TITLE, title);
        intent.putExtra(MONEY, money);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData () {
        // Missing extras give 0 for money and type and null for title.
        money = getIntent().getDoubleExtra(MONEY, 0);
        type = getIntent().getIntExtra(TYPE, 0);
        title = getIntent().getStringExtra(ARGUMENT_STRING_TITLE);
        return super.getIntentData();
    }

    @Override
    protected CharSequence getMTitle () {
        return title;
    }

    @Override
    protected void initTitleBar ( AppBaseTitleLayoutBinding binding ) {
        // Ignores the passed binding and uses this screen's own bar binding.
        super.initTitleBar(this.binding.bar);
    }

    @Override
    protected void initView() {
        binding.amountDesc.setText(title + "说明");
        binding.tvAmount.setText(StringUtils.moneyFormat(money));
        handler = new MyHandler(getMainLooper());
        binding.llPayAli.setOnClickListener(view -> {
            payType = 1;
            binding.ivAliCheck.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
            binding.ivWxCheck.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
        });
        binding.llPayWx.setOnClickListener(view -> {
            payType = 2;
            binding.ivAliCheck.setImageResource(R.mipmap.ic_search_address_poi_checkbox_normal);
            binding.ivWxCheck.setImageResource(R.mipmap.ic_search_address_poi_checkbox);
        });
        // The request carries the merchant id as a string and as its raw value, the token, the
        // payType selected at tap time and the fee type; the amount itself is not sent.
        binding.tvSubmit.setOnClickListener(view -> NetworkRequestUtil.shopApiShopAccountCreterPayOrder(
                String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(),
                payType,
                UserUtils.getInstance().getMerchantId(),
                type,
                mActivity));
        // Each copy button puts the text currently shown in its field on the clipboard and
        // confirms with a toast.
        binding.accountNameCopy.setOnClickListener(view -> {
            StringUtils.copy(StoreMoneyPayActivity.this, binding.accountName.getText().toString());
            showToast(R.string.copy_success);
        });
        binding.depositBankCopy.setOnClickListener(view -> {
            StringUtils.copy(StoreMoneyPayActivity.this, binding.depositBank.getText().toString());
            showToast(R.string.copy_success);
        });
        binding.accountCopy.setOnClickListener(view -> {
            StringUtils.copy(StoreMoneyPayActivity.this, binding.account.getText().toString());
            showToast(R.string.copy_success);
        });
        binding.descView.setOnClickListener(view -> buildPayDescDialog());
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; this registration is
        // paired with the unregister in onDestroy, so it must happen exactly once per instance.
        ContextCompat.registerReceiver(this, receiver,
                new IntentFilter("com.valmelia.housekeeping.merchant.action.WX_PAY_CALLBACK"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void initData () {
        super.initData();
        // Registers for the pay-order reply handled by onShopApiShopAccountCreatePayOrderEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        unregisterReceiver(receiver);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status extra counts as failure; on failure nothing is shown and the screen
            // stays open.
            boolean success = intent.getBooleanExtra("status", false);
            if (success) {
                showToast("支付成功");
                StoreMoneyPayActivity.this.finish();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiShopAccountCreatePayOrderEvent(ShopApiShopAccountCreterPayOrderEvent event) {
        // Result 0 means the order was created. payType is read at this moment, not at submit
        // time, so it decides which channel receives the data.
        if (event.getResult() == 0) {
            ShopApiShopAccountCreterPayOrderData data = (ShopApiShopAccountCreterPayOrderData) event.getData();
            if (payType == 1) {
                // PayTask.payV2 blocks until the payment flow ends, so it runs on its own thread
                // and reports through handler.
                new AlipayThread(data.getBody(), handler).start();
            } else {
                weChatPay(data.getPaySignMap());
            }
        } else {
            // Any non-zero result only shows the server message; the user can submit again.
            Toast.makeText(mActivity, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs one Alipay payment with the signed order string and hands the raw result map to the
     * given handler.
     */
    private final class AlipayThread extends Thread {

        private final String payStr;
        private final Handler handler;

        public AlipayThread(String payStr, Handler handler) {
            this.payStr = payStr;
            this.handler = handler;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(mActivity);
            // The true flag asks the SDK to show its loading view; the call returns only when the
            // user finishes or leaves the payment.
            Map<String, String> result = alipay.payV2(payStr, true);

            // The map goes in msg.obj, which MyHandler casts back to Map<String, String>.
            Message msg = handler.obtainMessage(ALI_PAY_SUCCESS, result);
            handler.sendMessage(msg);
        }

    }

    private final class MyHandler extends Handler {
        public MyHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case ALI_PAY_SUCCESS:
                    // PayResult accepts a null map and leaves resultStatus null, so the check
                    // below fails.
                    PayResult payResult = new PayResult((Map<String, String>)msg.obj);
                    String resultStatus =  payResult.getResultStatus();
                    // Only the status "9000" closes the screen; any other status leaves the user
                    // here with no message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        StoreMoneyPayActivity.this.finish();
                    }
            }
        }
    }

    /**
     * 支付宝支付结果信息
     */
    private final static class PayResult {
        /**
         * Each field stays null unless the result map contains its key.
         */
        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            // Copies only the three known keys and ignores others; for example, a map holding just
            // resultStatus leaves result and memo null.
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key,"result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }
    }

    /**
     * 调起微信支付
     */
    private void weChatPay(ShopApiShopAccountCreterPayOrderData.PaySignMap map) {
        // Copies each signed field from the server's sign map unchanged. The outcome is handled by
        // the WX_PAY_CALLBACK receiver registered in initView, not here.
        PayReq request = new PayReq();
        request.appId = map.getAppid();
        request.partnerId = map.getPartnerid();
        request.prepayId = map.getPrepayid();
        request.nonceStr = map.getNoncestr();
        request.timeStamp = map.getTimestamp();
        request.packageValue = map.getPackage();
        request.sign = map.getSign();
        WechatUtils.getWechatApi().sendReq(request);
    }

    /**
     * Builds a new dialog on each tap. Types 3 and 4 set their own title and text, and any other
     * type keeps the layout's text.
     */
    private void buildPayDescDialog() {
        StoreMoenyPayDescDialogBinding descDialogBinding = StoreMoenyPayDescDialogBinding.inflate(getLayoutInflater());
        if (type == 3) {
            descDialogBinding.title.setText("平台管理费说明");
            descDialogBinding.content.setText("店铺需要提供3000-5000元/年缴纳管理费，缴费后可正式上线平台将为平台提供开店指导，内容审核及运营支持服务。");
        } else if (type == 4) {
            descDialogBinding.title.setText("服务保证金说明");
            descDialogBinding.content.setText("店铺需要提供3000-50000元缴纳服务保证金，该费用专门用于订单交易的结算和履约保证。");
        }
        // The listener reads mPayDescDialog when tapped, by which point the builder below has
        // assigned the dialog being shown.
        descDialogBinding.confirm.setOnClickListener(view -> mPayDescDialog.dismiss());
        mPayDescDialog = new ApplicationDialog.Builder(this)
                .setContentView(descDialogBinding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

}
