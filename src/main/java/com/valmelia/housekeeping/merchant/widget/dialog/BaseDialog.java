package com.valmelia.housekeeping.merchant.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's custom dialogs. A subclass builds its content in onCreateView(), wires it in
 * onViewCreated(View) (both once, on the first show) and adjusts it in setUiBeforShow(), which
 * runs on every show, before the window is laid out. The dialog is centred, has no title and a
 * transparent window background, and its width is widthScale × the screen width.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    private DisplayMetrics mDisplayMetrics;
    /**
     * Share of the screen width, 1 = full width.
     */
    private float mWidthScale = 1;
    protected View mOnCreateView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        if (context instanceof Activity) {
            // lets subclasses reach the activity, e.g. for permission requests
            setOwnerActivity((Activity) context);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * @return the dialog's content view
     */
    public abstract View onCreateView();

    /**
     * Called once the content view exists; overriders call super.
     */
    public void onViewCreated(View view) {
        // the base dialog has nothing to wire
    }

    /**
     * Called on each show, before the dialog is sized (widthScale can be set here).
     */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();
        mOnCreateView = onCreateView();
        setContentView(mOnCreateView);
        onViewCreated(mOnCreateView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        Window window = getWindow();
        if (window != null) {
            int width = mWidthScale >= 1 ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (mDisplayMetrics.widthPixels * mWidthScale);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getGravity());
        }
    }

    /**
     * Where the window sits on the screen.
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * @param widthScale share of the screen width, e.g. 0.8f
     */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }
}
