// Stand-in for DKPlayer's com.dueeeke.videocontroller.StandardVideoController: the ready-made
// controller the components are added to. All of its work is done by BaseVideoController.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
