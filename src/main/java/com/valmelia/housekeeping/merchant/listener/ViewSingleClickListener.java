/*
 * Debounced click listener. It stores the last click time on the view under a fixed tag key. A
 * click reaches onSingleClick only when no earlier time is stored or at least 500 ms have passed
 * since it.
 */
package com.valmelia.housekeeping.merchant.listener;

import android.view.View;

import com.valmelia.housekeeping.merchant.R;

/**
 * 页面跳转时添加防抖
 */
public abstract class ViewSingleClickListener implements View.OnClickListener {
    /**
     * 最短的点击间隔时间
     */
    private final static int MIN_CLICK_DELAY_TIME = 500;

    @Override
    public void onClick(View v) {
        /**
         * 为这个view设置一个tag标签,用于确定这个view是否有点击过
         */
        int key = R.id.view_click_tag_key;
        //判断这个view是否点击过,没有点击过返回null
        Object tag = v.getTag(key);
        if (tag == null) {
            //没有点击过,直接触发点击事件
            onSingleClick(v);
        } else {
            //取出上次保存的tag值
            long preTime = (long) tag;
            //这次点击大于上次一次多久才能触发点击事件,否则忽略
            long currentTime = System.currentTimeMillis();
            long timeSpace = currentTime - preTime;
            // Every click, including an ignored one, overwrites the stored time. So clicks at 0,
            // 300 and 600 ms fire only the first (gaps of 300 and 300). The tag key must only ever
            // hold a Long.
            if (timeSpace >= MIN_CLICK_DELAY_TIME) {
                onSingleClick(v);
            }
        }
        /**
         * 每次触发点击事件都会保存当前时间戳
         */
        v.setTag(key, System.currentTimeMillis());
    }

    public abstract void onSingleClick(View v);
}
