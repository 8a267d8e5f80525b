/*
 * Shows a shop's busy-time settings per date, lets the user mark time slots for one date and saves
 * them. initData requests the settings list, and the list event fills data, builds a horizontal
 * date strip and calls initialTimeList. initialTimeList builds the hour grid for the date at
 * dateSelectIndex, and tapping a date changes that index and rebuilds the grid. The right-title
 * button sets every slot of the selected date at once, and save sends that date's times with
 * status 1. The save event closes the screen on success, and both event handlers rely on the
 * EventBus registration made in initView.
 */
package com.valmelia.housekeeping.merchant.ui.business;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.base.presenter.BasePresenter;
import com.valmelia.housekeeping.merchant.bean.ShopApiShopShopSettingListData;
import com.valmelia.housekeeping.merchant.databinding.StoreBusyTimeSettingActivityBinding;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopSettingsEvent;
import com.valmelia.housekeeping.merchant.network.event.ShopApiShopShopSettingListEvent;
import com.valmelia.housekeeping.merchant.network.util.NetworkRequestUtil;
import com.valmelia.housekeeping.merchant.ui.business.adapter.BusyTimeDateAdapter;
import com.valmelia.housekeeping.merchant.ui.business.adapter.BusyTimeHourAdapter;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreBusyTimeActivity extends BaseActivity<StoreBusyTimeSettingActivityBinding, BasePresenter> {

    /**
     * Per-date settings from the last successful list event; null until that event arrives, and
     * always indexed by dateSelectIndex.
     */
    private List<ShopApiShopShopSettingListData> data;
    /**
     * Replaced on every initialTimeList call, so its selected-index list only covers the date
     * currently shown.
     */
    private BusyTimeHourAdapter timeHourAdapter;
    /**
     * Starts at 0, the first date returned; each tap on the date strip overwrites it.
     */
    private int dateSelectIndex;

    @Override
    protected void initView() {
        // Registering here lets the two @Subscribe handlers below receive the list and save
        // responses.
        EventBus.getDefault().register(this);

        binding.ivActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps until the list response has set data; when the list is empty this
                // button is also hidden.
                if (data == null) {
                    return;
                }
                boolean isSelected;
                // The label text itself holds the toggle state: initialTimeList sets it from
                // isBusy, and each tap flips it to the other label.
                if(binding.tvRightTitle.getText().toString().equals("\u5168\u9009")) { // 全选
                    isSelected = true;
                    binding.tvRightTitle.setText("\u53d6\u6d88\u5168\u9009");
                }else { // 取消全选
                    isSelected = false;
                    binding.tvRightTitle.setText("\u5168\u9009");
                }

                // Reached only once data is loaded, since it reads data.get(dateSelectIndex)
                // directly.
                for (int i = 0; i < data.get(dateSelectIndex).getTimeList().size(); i++) {
                    // Status 1 marks a slot as selected and 0 as cleared; the save button reads
                    // these values back.
                    data.get(dateSelectIndex).getTimeList().get(i).setStatus(isSelected ? 1 : 0);
                    if(isSelected) {
                        timeHourAdapter.getSelectedList().add(i);
                    }else {
                        // Integer.valueOf makes this call remove(Object), dropping the value i; a
                        // plain int would call remove(int) and drop the element at position i
                        // instead.
                        timeHourAdapter.getSelectedList().remove(Integer.valueOf(i));
                    }
                }
                timeHourAdapter.setSelectAll();
            }
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects only the times whose status is 1; for statuses [1, 0, 1], the first and
                // third times are sent.
                List<String> timeList = new ArrayList<>();
                for (int i = 0; i < data.get(dateSelectIndex).getTimeList().size(); i++) {
                    if(data.get(dateSelectIndex).getTimeList().get(i).getStatus() == 1) {
                        timeList.add(data.get(dateSelectIndex).getTimeList().get(i).getTime());
                    }
                }

                // Sends the merchant id both as a string and in its own type, together with the
                // selected date and its times; the reply arrives as ShopApiShopSettingsEvent.
                NetworkRequestUtil.shopApiShopSettings(String.valueOf(UserUtils.getInstance().getMerchantId()),
                        UserUtils.getInstance().getToken(),
                        data.get(dateSelectIndex).getDate(),
                        UserUtils.getInstance().getMerchantId(),
                        timeList,
                        mActivity);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The reply arrives as ShopApiShopShopSettingListEvent and is handled on the main thread.
        NetworkRequestUtil.shopApiShopShopSettingList(String.valueOf(UserUtils.getInstance().getMerchantId()),
                UserUtils.getInstance().getToken(), UserUtils.getInstance().getMerchantId(), mActivity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiShopShopSettingListEvent(ShopApiShopShopSettingListEvent event) {
        if (event.getResult() == 0) {
            data = event.getData();
            // An empty list shows the empty view and hides the right-title button, so its click
            // handler never reads an entry.
            if(data.isEmpty()) {
                binding.llContent.setVisibility(View.GONE);
                binding.llEmpty.setVisibility(View.VISIBLE);
                binding.tvRightTitle.setVisibility(View.GONE);
            }else {
                BusyTimeDateAdapter timeDateAdapter = new BusyTimeDateAdapter();
                List<String> list = new ArrayList<>();
                // Labels are added in data order, so an adapter position is also the matching
                // index into data.
                for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i).getShowDate());
                }
                binding.rvDate.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                binding.rvDate.setAdapter(timeDateAdapter);
                timeDateAdapter.setList(list);
                timeDateAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The clicked position is used directly as the data index.
                        dateSelectIndex = position;
                        timeDateAdapter.setSelectedIndex(dateSelectIndex);
                        timeDateAdapter.notifyDataSetChanged();
                        initialTimeList();
                    }
                });

                // Both hour grids use 4 columns with dp2px spacing of 13 and 15, converted to
                // pixels.
                binding.rvHourToday.setLayoutManager(new GridLayoutManager(mActivity, 4));
                binding.rvHourToday.addItemDecoration(new GridSpacingDecoration((int)DisplayUtils.dp2px(13), (int)DisplayUtils.dp2px(15)));
                binding.rvHour.setLayoutManager(new GridLayoutManager(mActivity, 4));
                binding.rvHour.addItemDecoration(new GridSpacingDecoration((int)DisplayUtils.dp2px(13), (int)DisplayUtils.dp2px(15)));

                // Shows the first date, since dateSelectIndex still holds 0 at this point.
                initialTimeList();
            }
        }else {
            Toast.makeText(mActivity, event.getMessage(), Toast.LENGTH_SHORT).show();
            // On failure the content is hidden, but the right-title button stays visible; its
            // handler returns early because data is still null.
            binding.llContent.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void initialTimeList() {
        // A fresh adapter per date discards the selection list built for the previous date.
        timeHourAdapter = new BusyTimeHourAdapter();
        // The first date has its own grid; any other index shares rvHour, and only one grid is
        // visible at a time.
        if(dateSelectIndex == 0) {
            binding.rvHourToday.setAdapter(timeHourAdapter);
            binding.rvHourToday.setVisibility(View.VISIBLE);
            binding.rvHour.setVisibility(View.GONE);
        }else {
            binding.rvHour.setAdapter(timeHourAdapter);
            binding.rvHour.setVisibility(View.VISIBLE);
            binding.rvHourToday.setVisibility(View.GONE);
        }

        // isBusy sets both the initial label and the adapter's select-all state, so the two stay
        // in step.
        if(data.get(dateSelectIndex).isBusy()) {
            binding.tvRightTitle.setText("\u53d6\u6d88\u5168\u9009");
        }else {
            binding.tvRightTitle.setText("\u5168\u9009");
        }

        timeHourAdapter.setSelectAll(data.get(dateSelectIndex).isBusy());
        timeHourAdapter.setList(data.get(dateSelectIndex).getTimeList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiShopSettingsEvent(ShopApiShopSettingsEvent event) {
        // Success needs both a zero result code and a true data flag; anything else shows the
        // server message and keeps the screen open.
        if (event.getResult() == 0 && event.getData()) {
            showToast("\u4fdd\u5b58\u6210\u529f");
            finish();
        }else {
            Toast.makeText(mActivity, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
