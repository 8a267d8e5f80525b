/*
 * Binds the merchant's services in a list whose badge, shelf control and refuse reason depend on
 * audit status. Status 0 shows the pending badge with the control and reason hidden. Status 1
 * shows the put-on or take-off control according to the item's own status. Status 2 shows the
 * rejected badge and the refuse reason. Taps on the shelf control reach the owner through the
 * child-click listener.
 */
package com.valmelia.housekeeping.merchant.ui.service.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.bean.MerchantService;
import com.valmelia.housekeeping.merchant.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

public class Service1Adapter extends BaseQuickAdapter<MerchantService, BaseViewHolder> implements DraggableModule, LoadMoreModule {

    public Service1Adapter() {
        super(R.layout.service_1_list_item_view);
        // The only child-click view, and it is visible only for audit status 1.
        addChildClickViewIds(R.id.ll_make_on);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, MerchantService item) {
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_name, item.getServiceName());
        helper.setText(R.id.tv_money, StringUtils.moneyFormat(item.getSalePrice()));
        // A null or empty unit string is shown as empty text.
        helper.setText(R.id.tv_unit, TextUtils.isEmpty(item.getUnitTypeStr()) ? "" : item.getUnitTypeStr());
        RoundTextView tvFunction = helper.getView(R.id.tv_function);
        // There is no default case, so any other status leaves these views as the recycled holder
        // last had them.
        switch (item.getAuditStatus()) {
            case 0:
                // 审核中
                tvFunction.setVisibility(View.VISIBLE);
                tvFunction.setText("审核中");
                tvFunction.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ffeaea));
                tvFunction.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff2400));
                helper.setGone(R.id.view_line, true);
                helper.setGone(R.id.ll_make_on, true);
                helper.setGone(R.id.refuseReasonView, true);
                break;
            case 1:
                // Status 1 means the service is listed: the badge is hidden and the button offers
                // to take it off. Any other value shows the off-shelf badge and a button to put it
                // on.
                if (item.getStatus() == 1) {
                    tvFunction.setText("上架中");
                    tvFunction.setVisibility(View.INVISIBLE);
                    helper.setImageResource(R.id.iv_operate, R.mipmap.ic_make_off);
                    helper.setText(R.id.tv_operate, "下架");
                } else {
                    tvFunction.setText("下架中");
                    tvFunction.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.iv_operate, R.mipmap.ic_make_on);
                    helper.setText(R.id.tv_operate, "上架");
                }
                // Both listed and unlisted rows use the grey badge with white text; only
                // visibility and text differ.
                tvFunction.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bfbdbd));
                tvFunction.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                helper.setGone(R.id.view_line, false);
                helper.setGone(R.id.ll_make_on, false);
                helper.setGone(R.id.refuseReasonView, true);
                break;
            case 2:
                // 审核未通过
                tvFunction.setVisibility(View.VISIBLE);
                tvFunction.setText("未通过");
                tvFunction.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ffeaea));
                tvFunction.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff2400));
                helper.setGone(R.id.view_line, true);
                helper.setGone(R.id.ll_make_on, true);
                // Only rejected services show the refuse reason block and its text.
                helper.setGone(R.id.refuseReasonView, false);
                helper.setText(R.id.refuseReason, item.getRefuseReason());
                break;
        }
    }

}
