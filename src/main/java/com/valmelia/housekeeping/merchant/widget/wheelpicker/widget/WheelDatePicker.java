package com.valmelia.housekeeping.merchant.widget.wheelpicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.databinding.ViewWheelDatePickerBinding;
import com.valmelia.housekeeping.merchant.widget.wheelpicker.WheelPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A date picker of three wheels: year (the last YEAR_COUNT years up to this one), month and day
 * (as many days as the chosen month has). It starts on today. With app:wdp_showDay="false" the
 * day wheel is hidden and the picker picks a month: getDate() then gives "yyyy-MM" instead of
 * "yyyy-MM-dd". setDefaultCheck always takes a "yyyy-MM-dd" date.
 */
public class WheelDatePicker extends LinearLayout implements WheelPicker.OnWheelChangeListener {

    private static final int YEAR_COUNT = 10;

    private final ViewWheelDatePickerBinding mBinding;
    private final boolean mShowDay;
    private final List<Integer> mYears = new ArrayList<>();
    private OnDateChangeListener mOnDateChangeListener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WheelDatePicker);
        mShowDay = ta.getBoolean(R.styleable.WheelDatePicker_wdp_showDay, true);
        ta.recycle();

        mBinding = ViewWheelDatePickerBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.dayPicker.setVisibility(mShowDay ? View.VISIBLE : View.GONE);

        Calendar today = Calendar.getInstance();
        int thisYear = today.get(Calendar.YEAR);
        List<String> yearItems = new ArrayList<>();
        for (int year = thisYear - YEAR_COUNT + 1; year <= thisYear; year++) {
            mYears.add(year);
            yearItems.add(year + "年");
        }
        mBinding.yearPicker.setData(yearItems);
        List<String> monthItems = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            monthItems.add(String.format(Locale.CHINA, "%02d月", month));
        }
        mBinding.monthPicker.setData(monthItems);
        select(thisYear, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));

        mBinding.yearPicker.setOnWheelChangeListener(this);
        mBinding.monthPicker.setOnWheelChangeListener(this);
        mBinding.dayPicker.setOnWheelChangeListener(this);
    }

    /**
     * @return "yyyy-MM-dd", or "yyyy-MM" when the day wheel is hidden
     */
    public String getDate() {
        int year = mYears.get(mBinding.yearPicker.getCurrentItemPosition());
        int month = mBinding.monthPicker.getCurrentItemPosition() + 1;
        if (!mShowDay) {
            return String.format(Locale.CHINA, "%d-%02d", year, month);
        }
        int day = mBinding.dayPicker.getCurrentItemPosition() + 1;
        return String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
    }

    /**
     * Turns the wheels to the given "yyyy-MM-dd" date (a year outside the wheel goes to the
     * nearest one). Does not call the date listener.
     */
    public void setDefaultCheck(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        select(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        mOnDateChangeListener = listener;
    }

    private void select(int year, int month, int day) {
        int yearIndex = mYears.indexOf(year);
        if (yearIndex < 0) {
            yearIndex = year < mYears.get(0) ? 0 : mYears.size() - 1;
        }
        mBinding.yearPicker.setSelectedItemPosition(yearIndex, false);
        mBinding.monthPicker.setSelectedItemPosition(month - 1, false);
        updateDays();
        mBinding.dayPicker.setSelectedItemPosition(day - 1, false);
    }

    /**
     * Gives the day wheel the days of the chosen month; a day past the month's end becomes its
     * last day.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, mYears.get(mBinding.yearPicker.getCurrentItemPosition()));
        calendar.set(Calendar.MONTH, mBinding.monthPicker.getCurrentItemPosition());
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayItems = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            dayItems.add(String.format(Locale.CHINA, "%02d日", day));
        }
        mBinding.dayPicker.setData(dayItems);
    }

    @Override
    public void onWheelScrolled(int offset) {
        // the date changes only when a wheel comes to rest
    }

    @Override
    public void onWheelSelected(int position) {
        updateDays();
        if (mOnDateChangeListener != null) {
            mOnDateChangeListener.onDateChange(getDate());
        }
    }

    @Override
    public void onWheelScrollStateChanged(int state) {
        // the date changes only when a wheel comes to rest
    }

    public interface OnDateChangeListener {
        /**
         * @param date as getDate() gives it
         */
        void onDateChange(String date);
    }
}
