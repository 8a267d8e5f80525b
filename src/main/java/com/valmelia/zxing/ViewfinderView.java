package com.valmelia.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner's overlay over the camera preview: everything outside a centred square frame is
 * dimmed, the frame has marked corners, and a line sweeps down through it while the scanner runs.
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = Color.parseColor("#C5A481");
    private static final int FRAME_COLOR = 0x80FFFFFF;
    private static final long ANIMATION_DELAY = 20;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private final float mDensity;
    /**
     * Top of the sweeping line inside the frame, in px from the frame's top.
     */
    private int mScannerOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // a square of 2/3 of the smaller side, a little above the middle
        int size = Math.min(w, h) * 2 / 3;
        int left = (w - size) / 2;
        int top = (h - size) * 2 / 5;
        mFrame.set(left, top, left + size, top + size);
        mScannerOffset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFrame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        // the dimmed area around the frame
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mPaint);

        // the frame's outline
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(FRAME_COLOR);
        canvas.drawRect(mFrame, mPaint);

        // the corners
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(CORNER_COLOR);
        int length = (int) (16 * mDensity);
        int thick = (int) (3 * mDensity);
        Rect f = mFrame;
        canvas.drawRect(f.left, f.top, f.left + length, f.top + thick, mPaint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + length, mPaint);
        canvas.drawRect(f.right - length, f.top, f.right, f.top + thick, mPaint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + length, mPaint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + length, f.bottom, mPaint);
        canvas.drawRect(f.left, f.bottom - length, f.left + thick, f.bottom, mPaint);
        canvas.drawRect(f.right - length, f.bottom - thick, f.right, f.bottom, mPaint);
        canvas.drawRect(f.right - thick, f.bottom - length, f.right, f.bottom, mPaint);

        // the sweeping line, then the next step of it
        int lineHeight = (int) (2 * mDensity);
        int margin = (int) (6 * mDensity);
        int lineTop = f.top + margin + mScannerOffset;
        canvas.drawRect(f.left + margin, lineTop, f.right - margin, lineTop + lineHeight, mPaint);
        mScannerOffset += (int) (3 * mDensity);
        if (f.top + margin + mScannerOffset + lineHeight > f.bottom - margin) {
            mScannerOffset = 0;
        }
        postInvalidateDelayed(ANIMATION_DELAY, f.left, f.top, f.right, f.bottom);
    }
}
