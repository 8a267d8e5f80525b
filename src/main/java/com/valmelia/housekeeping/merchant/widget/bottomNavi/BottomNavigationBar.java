/*
 * Inflates a bar of five item views and sends every tap to one listener. The listener's answer
 * decides whether the tapped item becomes the highlighted one. A highlight is shown by setting
 * that item's icon alpha to 1 and every other item's icon alpha to 0. If no listener is set, taps
 * do nothing. The bar does not pick a starting highlight itself, so the caller has to call
 * setChecked.
 */
package com.valmelia.housekeeping.merchant.widget.bottomNavi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valmelia.housekeeping.merchant.R;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {
    /**
     * These are the position values passed to the listener and accepted by setChecked.
     */
    public static final int ORDER = 0;
    public static final int TECH = 1;
    public static final int SERVICE = 2;
    public static final int MESSAGE = 3;
    public static final int STORE = 4;

    /**
     * initView fills these from the inflated layout. The casts require those IDs to be
     * BottomNavigationBarItem views.
     */
    private BottomNavigationBarItem order, tech, service, message, store;

    /**
     * While this is null, onClick skips every case, so taps never change the highlight.
     */
    private OnBottomNavigationClickListener listener;

    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener listener) {
        this.listener = listener;
    }

    public BottomNavigationBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        // Passing this as the root attaches the layout's views directly to the bar.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_navigation_bar, this);

        order = (BottomNavigationBarItem) findViewById(R.id.order);//订单
        tech = (BottomNavigationBarItem) findViewById(R.id.tech);//技师

        service = (BottomNavigationBarItem) findViewById(R.id.service);//服务
        message = (BottomNavigationBarItem) findViewById(R.id.message);//消息
        store = (BottomNavigationBarItem) findViewById(R.id.store);

        // All five items share one click handler, which tells them apart by view ID.
        order.setOnClickListener(this);
        tech.setOnClickListener(this);
        service.setOnClickListener(this);
        message.setOnClickListener(this);
        store.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case follows the same pattern: ask the listener, then highlight only if it returns
        // true.
        switch (v.getId()) {
            case R.id.order:
                if (listener != null) {
                    // If the listener returns false, the previous highlight stays, so the listener
                    // can handle or refuse the tap without the bar switching.
                    if (listener.onNavigationClick(ORDER)) {
                        setChecked(ORDER);
                    }
                }
                break;
            case R.id.tech:
                if (listener != null) {
                    if (listener.onNavigationClick(TECH)) {
                        setChecked(TECH);
                    }
                }
                break;
            case R.id.service:
                if (listener != null) {
                    if (listener.onNavigationClick(SERVICE)) {
                        setChecked(SERVICE);
                    }
                }
                break;
            case R.id.message:
                if (listener != null) {
                    if (listener.onNavigationClick(MESSAGE)) {
                        setChecked(MESSAGE);
                    }
                }
                break;
            case R.id.store:
                if (listener != null) {
                    if (listener.onNavigationClick(STORE)) {
                        setChecked(STORE);
                    }
                }
                break;
        }
    }

    /**
     * Exactly one icon gets alpha 1 for any position from ORDER to STORE. Any other value matches
     * no branch and leaves every alpha unchanged. Calling this directly does not notify the
     * listener.
     */
    public void setChecked(int position) {
        if (position == ORDER) {
            order.setIconAlpha(1.0f);
            tech.setIconAlpha(0f);
            service.setIconAlpha(0f);
            message.setIconAlpha(0f);
            store.setIconAlpha(0f);
        } else if (position == TECH) {
            order.setIconAlpha(0f);
            tech.setIconAlpha(1.0f);
            service.setIconAlpha(0f);
            message.setIconAlpha(0f);
            store.setIconAlpha(0f);
        } else if (position == SERVICE) {
            order.setIconAlpha(0f);
            tech.setIconAlpha(0f);
            service.setIconAlpha(1.0f);
            message.setIconAlpha(0f);
            store.setIconAlpha(0f);
        } else if (position == MESSAGE) {
            order.setIconAlpha(0f);
            tech.setIconAlpha(0f);
            service.setIconAlpha(0f);
            message.setIconAlpha(1.0f);
            store.setIconAlpha(0f);
        } else if (position == STORE) {
            order.setIconAlpha(0f);
            tech.setIconAlpha(0f);
            service.setIconAlpha(0f);
            message.setIconAlpha(0f);
            store.setIconAlpha(1.0f);
        }
    }

    /**
     * Implementations return true when the bar should highlight the tapped position.
     */
    public interface OnBottomNavigationClickListener {
        boolean onNavigationClick(int position);
    }
}
