package com.valmelia.housekeeping.merchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Watermark background: the labels (one per line) are repeated in a grid over the whole bounds,
 * the canvas rotated by the given degrees around the centre.
 */
public class WaterMarkBg extends Drawable {

    private static final int TEXT_COLOR = Color.parseColor("#50AEAEAE");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mLabels;
    private final int mDegrees;

    /**
     * @param labels   the lines of the watermark
     * @param degrees  rotation, e.g. -30
     * @param fontSize text size in sp
     */
    public WaterMarkBg(Context context, List<String> labels, int degrees, int fontSize) {
        mLabels = labels;
        mDegrees = degrees;
        mPaint.setColor(TEXT_COLOR);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mLabels == null || mLabels.isEmpty()) {
            return;
        }
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (width <= 0 || height <= 0) {
            return;
        }
        float lineHeight = mPaint.getFontSpacing();
        float textWidth = 0;
        for (String label : mLabels) {
            textWidth = Math.max(textWidth, mPaint.measureText(label));
        }
        if (textWidth <= 0) {
            return;
        }
        // one tile = the block of lines plus a gap of its own size around it
        float tileWidth = textWidth * 2;
        float tileHeight = lineHeight * mLabels.size() * 3;

        canvas.save();
        canvas.clipRect(bounds);
        canvas.rotate(mDegrees, bounds.exactCenterX(), bounds.exactCenterY());
        // the rotated canvas must still cover the bounds: walk over the bounds' diagonal square
        float diagonal = (float) Math.sqrt(width * width + height * height);
        float startX = bounds.exactCenterX() - diagonal / 2;
        float startY = bounds.exactCenterY() - diagonal / 2;
        int row = 0;
        for (float y = startY; y < startY + diagonal; y += tileHeight, row++) {
            // every other row is shifted by half a tile
            float offset = (row % 2) * tileWidth / 2;
            for (float x = startX - offset; x < startX + diagonal; x += tileWidth) {
                for (int i = 0; i < mLabels.size(); i++) {
                    canvas.drawText(mLabels.get(i), x, y + lineHeight * (i + 1), mPaint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(Color.alpha(TEXT_COLOR) * alpha / 255);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
