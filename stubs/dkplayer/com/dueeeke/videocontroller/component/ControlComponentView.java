// Part of the DKPlayer stand-in (com.dueeeke.videocontroller.component): what its components
// share, the controller they are attached to and the white text labels they show.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;

abstract class ControlComponentView extends FrameLayout implements IControlComponent {

    protected BaseVideoController mController;

    ControlComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a white text label at the given gravity. */
    protected TextView addLabel(String text, int gravity) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return label;
    }

    @Override
    public void attach(BaseVideoController controller) {
        mController = controller;
    }

    @Override
    public View getView() {
        return this;
    }
}
