/*
 * Binds a printer serial number to the merchant's shop on the server. initView pre-fills the field
 * with the stored device and wires the confirm button to bindPrintDevice. That method checks the
 * input, sends shopId and printerSn through MerchantModel under a loading dialog, then parses the
 * reply as BaseData and branches on its code. Only code 10200 stores the serial locally, asks for
 * the shop info to reload and closes the screen. Code 20107 goes to onTokenInvalid, any other code
 * shows the server's message, and a network failure shows a network-error toast.
 */
package com.valmelia.housekeeping.merchant.ui.print;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.BaseData;
import com.valmelia.housekeeping.merchant.databinding.BindPrintDeviceActivityBinding;
import com.valmelia.housekeeping.merchant.listener.ResponseCallback;
import com.valmelia.housekeeping.merchant.model.MerchantModel;
import com.valmelia.housekeeping.merchant.network.event.GetShopInfoEvent;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定打印设备：the merchant types the printer's serial number (SN); it is bound to the shop on the
 * server, kept as the printer the order screens print with, and the screen closes.
 */
public class BindPrintDeviceActivity extends BaseActivity<BindPrintDeviceActivityBinding, BasePresenter> {

    private MerchantModel merchantModel;

    @Override
    protected void initView() {
        merchantModel = new MerchantModel();
        // The printer bound now, if any, can be edited.
        binding.etPrinterSn.setText(UserUtils.getInstance().getPrintDevice());
        binding.tvConfirm.setOnClickListener(v -> bindPrintDevice());
    }

    private void bindPrintDevice() {
        // The input is trimmed, so a field holding only spaces counts as empty and is refused.
        String printerSn = binding.etPrinterSn.getText().toString().trim();
        if (TextUtils.isEmpty(printerSn)) {
            // The field's hint doubles as the prompt shown when nothing was typed.
            showToast(binding.etPrinterSn.getHint().toString());
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The shop is identified by the merchant id, sent as its decimal string.
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        map.put("printerSn", printerSn);
        // Every callback path calls dismiss first, so the dialog never outlives the request.
        showDialog();
        merchantModel.addPrintDevice(map, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismiss();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case 10200:
                        // Stores the serial captured before the request, so edits made while it
                        // was pending are not saved.
                        UserUtils.getInstance().setPrintDevice(printerSn);
                        showToast("绑定成功");
                        // The store page shows the bound printer from the shop info; it reloads.
                        EventBus.getDefault().post(new GetShopInfoEvent());
                        finish();
                        break;
                    case 20107:
                        onTokenInvalid();
                        break;
                    default:
                        showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Runs the base callback's own error handling before this screen's dialog and
                // toast handling.
                super.onError(response);
                dismiss();
                showToast(R.string.network_error);
            }
        });
    }
}
