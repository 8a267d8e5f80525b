/*
 * Shows a text collapsed to a fixed number of lines, with the last line cut so an ellipsis and a
 * coloured toggle fit at its end, or the whole text followed by a toggle when expanded.
 * setContent() stores the text and resets to collapsed. build() makes the shown text, either at
 * once when the width is known or from onMeasure() when the width changes, and it records where
 * the toggle sits. onTouchEvent() uses that range through isOnToggle() to flip mExpanded and
 * rebuild at the same width.
 */
package com.valmelia.housekeeping.merchant.widget.expandabletext;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.valmelia.housekeeping.merchant.R;

/**
 * A text shown collapsed to at most N lines (android:maxLines of the layout, 4 if unset) with a
 * "全文" toggle at the end of the last line; tapping the toggle shows the whole text followed by
 * "收起", which collapses it again. Text that fits in N lines is shown as it is. Taps elsewhere go
 * to the parent (list rows stay clickable).
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int DEFAULT_COLLAPSED_LINES = 4;
    private static final String ELLIPSIS = "…";
    private static final String EXPAND = "全文";
    private static final String COLLAPSE = "收起";

    private final int mCollapsedLines;
    private final int mToggleColor;
    private String mContent = "";
    private boolean mExpanded;
    /**
     * Width the shown text was built for, 0 before the first measure.
     */
    private int mBuiltWidth;
    /**
     * Character range of the toggle in the shown text, -1 when there is none.
     */
    private int mToggleStart = -1;
    private int mToggleEnd = -1;
    private boolean mTogglePressed;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int maxLines = getMaxLines();
        // getMaxLines() reports the android:maxLines applied by the superclass constructor; zero
        // or below, or Integer.MAX_VALUE, counts as unset and gives the default of 4.
        mCollapsedLines = maxLines > 0 && maxLines < Integer.MAX_VALUE ? maxLines : DEFAULT_COLLAPSED_LINES;
        // the collapsing is done here, on the text itself
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        mToggleColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /**
     * Shows the text collapsed.
     */
    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mExpanded = false;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width > 0) {
            build(width);
        } else {
            // built in onMeasure, once the width is known
            mBuiltWidth = 0;
            setText(mContent);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width gives no bound to wrap at, so the text stays as last set.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            // Rebuilding only on a width change keeps the expanded or collapsed state and the
            // toggle range across repeated measures; build() runs before super.onMeasure(), so the
            // new text is the one measured.
            if (width > 0 && width != mBuiltWidth) {
                build(width);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds the shown text for the given text width.
     */
    private void build(int width) {
        mBuiltWidth = width;
        mToggleStart = mToggleEnd = -1;
        StaticLayout full = newLayout(mContent, width);
        // Text that fits leaves both toggle indices at -1, so onTouchEvent() passes every event
        // on; this holds even while mExpanded is true.
        if (full.getLineCount() <= mCollapsedLines) {
            setText(mContent);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (mExpanded) {
            shown.append(mContent).append(" ");
            appendToggle(shown, COLLAPSE);
        } else {
            // cut the last collapsed line so that "… 全文" fits behind it
            int lastLine = mCollapsedLines - 1;
            int lineStart = full.getLineStart(lastLine);
            int lineEnd = full.getLineEnd(lastLine);
            String tail = ELLIPSIS + " " + EXPAND;
            float available = width - getPaint().measureText(tail);
            // getLineEnd() includes a trailing line break, which would push the ellipsis onto a
            // new line, so the break is stripped first.
            String line = trimLineBreak(mContent.substring(lineStart, lineEnd));
            int keep = line.length();
            // Drops characters from the end until the kept part fits beside the tail. For example,
            // a width of 600 px and a tail of 80 px leave 520 px, so a line measuring 590 px loses
            // characters until it measures 520 or less. keep can reach 0 when the tail alone fills
            // the width.
            while (keep > 0 && getPaint().measureText(line, 0, keep) > available) {
                keep--;
            }
            shown.append(mContent, 0, lineStart).append(line, 0, keep).append(ELLIPSIS).append(" ");
            appendToggle(shown, EXPAND);
        }
        setText(shown);
    }

    private void appendToggle(SpannableStringBuilder text, String toggle) {
        // Start is inclusive and end exclusive, the same range the colour span covers.
        mToggleStart = text.length();
        text.append(toggle);
        mToggleEnd = text.length();
        text.setSpan(new ForegroundColorSpan(mToggleColor), mToggleStart, mToggleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Built from the view's own paint, line spacing and font padding, so the line count and line
     * starts come from the metrics the view draws with.
     */
    private StaticLayout newLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private static String trimLineBreak(String line) {
        int end = line.length();
        while (end > 0 && (line.charAt(end - 1) == '\n' || line.charAt(end - 1) == '\r')) {
            end--;
        }
        return line.substring(0, end);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a toggle, or before the first layout, touches are handled as plain TextView
        // touches.
        if (mToggleStart < 0 || getLayout() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down only when it lands on the toggle makes this view receive the
                // rest of the gesture; every other down goes to the superclass.
                mTogglePressed = isOnToggle(event);
                if (mTogglePressed) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTogglePressed) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTogglePressed) {
                    mTogglePressed = false;
                    // Flips only when the finger is still over the toggle at release;
                    // build(mBuiltWidth) reuses the width the text was built for.
                    if (isOnToggle(event)) {
                        mExpanded = !mExpanded;
                        build(mBuiltWidth);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mTogglePressed) {
                    mTogglePressed = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnToggle(MotionEvent event) {
        Layout layout = getLayout();
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // getOffsetForHorizontal() returns the nearest offset even for touches beside the text, so
        // touches left or right of the line's text are rejected first.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        // mToggleEnd is accepted too, since a touch on the right half of the toggle's last
        // character can map to the offset after it.
        return offset >= mToggleStart && offset <= mToggleEnd;
    }
}
