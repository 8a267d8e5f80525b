/*
 * Draws the 26 letters in a vertical strip, each in an equal slot of the padded height, and maps
 * the finger's y position to a slot index. onTouchEvent and onDraw share mChoose: a touch updates
 * it and calls invalidate(), and the next onDraw paints that slot bold in the selected colour. The
 * listener is optional and is called from onTouchEvent.
 */
package com.valmelia.housekeeping.merchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;

/**
 * A–Z side bar of the city list. The letters share the height equally; touching or sliding over
 * the bar reports the letter under the finger through onHit (once per letter change), and lifting
 * the finger reports onCancel.
 */
public class LetterIndexView extends View {

    /**
     * Array order is slot order from the top: index i is drawn in slot i and reported for a touch
     * in slot i.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNormalColor;
    private final int mSelectedColor;
    /**
     * Index of the letter being touched, -1 when the bar is not touched.
     */
    private int mChoose = -1;
    private OnTouchingLetterChangedListener mListener;

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNormalColor = ContextCompat.getColor(context, R.color.color_666666);
        mSelectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        // The text size is set once here. Both the measured width and the row height in onMeasure
        // derive from it.
        mPaint.setTextSize(DisplayUtils.dp2px(11));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the glyph "W" plus 10dp plus padding. For example, if "W" measures 12px and
        // 10dp is 30px, with no padding the wanted width is 42.
        int width = (int) (mPaint.measureText("W") + DisplayUtils.dp2px(10)) + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Asks for 26 rows of line height plus 4dp. resolveSize lets the parent override this, so
        // the real slot height always comes from itemHeight().
        int height = (int) ((fm.descent - fm.ascent + DisplayUtils.dp2px(4)) * LETTERS.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? mSelectedColor : mNormalColor);
            mPaint.setFakeBoldText(i == mChoose);
            // baseline so that the glyph is centred in its slot
            float baseline = getPaddingTop() + itemHeight * i + itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
            // Example: itemHeight 40, no padding, ascent -30, descent 8. Letter 2 gets baseline 80
            // + 20 + 11 = 111, which puts the glyph's middle at 111 - 11 = 100, the slot's centre.
            canvas.drawText(LETTERS[i], centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y 95 with itemHeight 40 gives 2, which is "C". A finger dragged above
                // or below the bar gives an index outside 0..25, and the next line clamps it to
                // "A" or "Z".
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mChoose) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onHit(LETTERS[index]);
                    }
                }
                // Returning true on ACTION_DOWN is what makes the view receive the MOVE and UP
                // events that follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 clears the highlight. It also makes the next ACTION_DOWN report
                // a letter even if that is the letter just left.
                mChoose = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onCancel();
                }
                return true;
            default:
                // Consuming every other action keeps the gesture with this view.
                return true;
        }
    }

    private float itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    public interface OnTouchingLetterChangedListener {
        /**
         * @param letter the letter under the finger
         */
        void onHit(String letter);

        /**
         * The finger left the bar.
         */
        void onCancel();
    }
}
