/*
 * Clips an image view's drawing to a circle or a rounded rectangle. The shape attributes are read
 * once in the constructor. onSizeChanged turns them into a clip path sized to the view, and onDraw
 * clips the canvas to that path before the normal image drawing.
 */
package com.valmelia.housekeeping.merchant.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.valmelia.housekeeping.merchant.R;

/**
 * An ImageView whose picture is clipped to a circle (riv_isCircle) or to a rectangle with rounded
 * corners (riv_cornerRadius). With neither attribute it draws like a plain ImageView.
 */
public class RoundImageView extends AppCompatImageView {

    private final boolean mIsCircle;
    private final float mCornerRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        mIsCircle = ta.getBoolean(R.styleable.RoundImageView_riv_isCircle, false);
        mCornerRadius = ta.getDimension(R.styleable.RoundImageView_riv_cornerRadius, 0);
        // The TypedArray must be recycled once it has been read; both values are final, so the
        // shape is fixed for the view's whole life.
        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        if (mIsCircle) {
            // The circle takes precedence over the corner radius. Its radius is half the shorter
            // side: a 200×120 px view gets a circle of radius 60 centred at (100, 60).
            mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else if (mCornerRadius > 0) {
            mRect.set(0, 0, w, h);
            mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty path (no shape set, or no size yet) means drawing without any clip.
        if (mClipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // restoreToCount removes the clip after the image is drawn, so the clip affects only
        // super.onDraw.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
