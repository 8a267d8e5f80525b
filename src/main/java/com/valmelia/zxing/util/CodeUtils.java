package com.valmelia.zxing.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes QR code bitmaps.
 */
public final class CodeUtils {

    private CodeUtils() {
    }

    /**
     * A square QR code of content, its dark modules in codeColor on white, with a 1-module quiet
     * zone. A logo, when given, is drawn in the middle, ratio × the code's size wide (the code
     * uses the highest error correction then, so it still scans).
     *
     * @param heightPix width and height in px
     * @return the code, or null if content can't be encoded
     */
    public static Bitmap createQRCode(String content, int heightPix, Bitmap logo, float ratio, int codeColor) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? codeColor : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            addLogo(bitmap, logo, ratio);
        }
        return bitmap;
    }

    /**
     * Draws logo, scaled to ratio × the code's width and keeping its proportions, in the middle
     * of the code, on a white border.
     */
    private static void addLogo(Bitmap code, Bitmap logo, float ratio) {
        int codeWidth = code.getWidth();
        int codeHeight = code.getHeight();
        float logoWidth = codeWidth * ratio;
        float logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
        float left = (codeWidth - logoWidth) / 2;
        float top = (codeHeight - logoHeight) / 2;
        RectF dst = new RectF(left, top, left + logoWidth, top + logoHeight);

        Canvas canvas = new Canvas(code);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(Color.WHITE);
        float border = logoWidth / 10;
        canvas.drawRect(dst.left - border, dst.top - border, dst.right + border, dst.bottom + border, paint);
        canvas.drawBitmap(logo, null, dst, paint);
    }
}
