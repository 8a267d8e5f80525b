/*
 * Bottom sheet for choosing a business-hours range with four wheel pickers: hour and minute for
 * the start, and hour and minute for the end, all filled from the HourArray and MinuteArray
 * resources. setDefaultChecked supplies colon-separated defaults, which onViewCreated schedules to
 * preselect 200 ms later. Confirm reads the four wheels and rejects a start later than the end
 * with a toast. Otherwise it hands both times to the Callback and closes.
 */
package com.valmelia.housekeeping.merchant.ui.business.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.databinding.PickTimeRange1DialogBinding;
import com.valmelia.housekeeping.merchant.utils.ToastUtils;
import com.valmelia.housekeeping.merchant.widget.dialog.BottomBaseDialog;

import java.util.Arrays;
import java.util.List;

public class PickTimeRange1Dialog extends BottomBaseDialog<PickTimeRange1Dialog> {
    public interface Callback {
        void updateBusinessTime(String start, String end);
    }

    private String startTime;
    private String endTime;

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Must be called before the view is created. onViewCreated checks these fields for emptiness
     * only once and schedules preselection only for non-empty values.
     */
    public void setDefaultChecked(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public PickTimeRange1Dialog(Context context) {
        super(context);
    }

    /**
     * Resource entries that both fill the pickers and map wheel indexes back to text, so their
     * order is the wheel order.
     */
    private List<String> hourList;
    private List<String> minuteList;
    PickTimeRange1DialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = PickTimeRange1DialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The entries must parse as integers, because confirm compares them with Integer.parseInt.
        hourList = Arrays.asList(mContext.getResources().getStringArray(R.array.HourArray));
        minuteList = Arrays.asList(mContext.getResources().getStringArray(R.array.MinuteArray));
        mBinding.firstHourPicker.setData(hourList);
        mBinding.firstMinutePicker.setData(minuteList);
        mBinding.secondHourPicker.setData(hourList);
        mBinding.secondMinutePicker.setData(minuteList);
        if (!TextUtils.isEmpty(startTime)) {
            // Preselection runs 200 ms later on a Handler bound to the current thread's looper,
            // not inline.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int startH = 0;
                    int startM = 0;
                    // The value must split into exactly two parts; for example "09:30" gives "09"
                    // and "30", and anything else leaves both wheels at index 0. Each part is
                    // matched by exact text, so "9" does not match an entry "09" and also falls
                    // back to 0. If an entry repeats, the last match wins.
                    String[] times = startTime.split(":");
                    if (times.length == 2) {
                        for (int i = 0; i < hourList.size(); i++) {
                            if (TextUtils.equals(hourList.get(i), times[0])) {
                                startH = i;
                            }
                        }
                        for (int i = 0; i < minuteList.size(); i++) {
                            if (TextUtils.equals(minuteList.get(i), times[1])) {
                                startM = i;
                            }
                        }
                    }
                    mBinding.firstHourPicker.setSelectedItemPosition(startH, false);
                    mBinding.firstMinutePicker.setSelectedItemPosition(startM, false);
                }
            }, 200);

        }
        if (!TextUtils.isEmpty(endTime)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int endH = 0;
                    int endM = 0;
                    // The same parsing as for the start time, applied to the end wheels.
                    String[] times = endTime.split(":");
                    if (times.length == 2) {
                        for (int i = 0; i < hourList.size(); i++) {
                            if (TextUtils.equals(hourList.get(i), times[0])) {
                                endH = i;
                            }
                        }
                        for (int i = 0; i < minuteList.size(); i++) {
                            if (TextUtils.equals(minuteList.get(i), times[1])) {
                                endM = i;
                            }
                        }
                    }
                    mBinding.secondHourPicker.setSelectedItemPosition(endH, false);
                    mBinding.secondMinutePicker.setSelectedItemPosition(endM, false);
                }
            }, 200);

        }
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startH = hourList.get(mBinding.firstHourPicker.getCurrentItemPosition());
                String startM = minuteList.get(mBinding.firstMinutePicker.getCurrentItemPosition());
                String endH = hourList.get(mBinding.secondHourPicker.getCurrentItemPosition());
                String endM = minuteList.get(mBinding.secondMinutePicker.getCurrentItemPosition());
                // Hours are compared first, and minutes only when the hours are equal. So 10:30 to
                // 10:15 is rejected, 09:45 to 10:00 passes, and equal start and end times are
                // accepted. The toast says the start may not be later than the end, and the dialog
                // stays open.
                if (Integer.parseInt(startH) > Integer.parseInt(endH)
                        || (Integer.parseInt(startH) == Integer.parseInt(endH) && Integer.parseInt(startM) > Integer.parseInt(endM))) {
                    ToastUtils.showToast(getContext(), "开始时间不得大于结束时间");
                    return;
                }
               // Times are rebuilt from the list text joined by a colon, so the padding follows
               // the resource entries.
               if (callback!=null) callback.updateBusinessTime(startH + ":" + startM, endH + ":" + endM);
                dismiss();
            }
        });
    }
}
