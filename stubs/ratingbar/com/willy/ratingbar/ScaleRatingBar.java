// Stand-in for SimpleRatingBar's com.willy.ratingbar.ScaleRatingBar: shows a rating of 0 to 5 as
// five stars, filled from the left up to the rating (a fraction fills part of a star).
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {

    /**
     * This stub always shows five stars, while the library reads srb_numStars and lets the count
     * be changed with setNumStars.
     */
    private static final int NUM_STARS = 5;
    /**
     * Stars are drawn as a path in fixed colours here, while the library draws filled and empty
     * star drawables that can be set.
     */
    private static final int FILLED_COLOR = 0xFFFFB300;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** one star in a starSize square at the origin */
    private final Path starPath = new Path();
    /** in px */
    private final int starSize;
    /** gap between two stars, in px */
    private final int starPadding;

    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        // The srb_* attributes in attrs (rating, star size, drawables) are ignored here, unlike
        // the library, which reads them.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = Math.round(16 * density);
        starPadding = Math.round(4 * density);
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setColor(FILLED_COLOR);
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(EMPTY_COLOR);
        buildStarPath();
        // a LinearLayout skips onDraw unless told otherwise
        setWillNotDraw(false);
    }

    /** Values outside 0..5 are clamped to the nearest end. */
    public void setRating(float rating) {
        float clamped = Math.max(0f, Math.min(NUM_STARS, rating));
        if (clamped == this.rating) return;
        this.rating = clamped;
        invalidate();
    }

    private void buildStarPath() {
        float outer = starSize / 2f;
        float inner = outer * 0.382f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = outer + (float) (r * Math.cos(angle));
            float y = outer + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + NUM_STARS * starSize + (NUM_STARS - 1) * starPadding + getPaddingRight();
        int height = getPaddingTop() + starSize + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            float top = getPaddingTop();
            float fill = Math.max(0f, Math.min(1f, rating - i));
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(starPath, emptyPaint);
            if (fill > 0f) {
                canvas.clipRect(0, 0, starSize * fill, starSize);
                canvas.drawPath(starPath, filledPaint);
            }
            canvas.restore();
        }
    }
}
