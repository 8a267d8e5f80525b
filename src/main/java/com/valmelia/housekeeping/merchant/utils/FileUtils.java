/*
 * Image, file and video-thumbnail helpers. Bitmaps can be saved as timestamp-named PNG files,
 * encoded to PNG bytes, scaled, given rounded corners, or shrunk below a size limit.
 * bitmapCompress measures size with bitmap2byteArray and scales with zoomImage. getUriForFile
 * returns a FileProvider URI on Android N and later and a plain file URI before that. getThumbPath
 * writes a JPEG frame of a video into the Hyphenate video path and returns its absolute path, or
 * an empty string when that fails.
 */
package com.valmelia.housekeeping.merchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.hyphenate.util.PathUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    // 判断sdcard是否已挂载
    public static boolean isSdcardExist() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 保存Bitmap图片到SD卡
     *
     * @param bitmap
     * @param dirPath 保存路径
     * @return 文件绝对路径
     */
    public static String saveBitmap2Sdcard(Bitmap bitmap, String dirPath) {

        if (bitmap == null) {
            return null;
        }

        BufferedOutputStream bos = null;
        File dir = new File(dirPath);// 图片文件路径
        // 文件夹是否存在
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name comes from getFileName, so two saves within the same millisecond reuse one
        // file, and the second write replaces the first.
        File file = new File(dir, getFileName() + ".png");
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            bos = new BufferedOutputStream(
                    new FileOutputStream(file));
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block still closes the stream before this null is returned.
            return null;
        } finally {
            try {
                if (bos != null)
                    bos.close();
            } catch (Exception e) {
                // ignore
            }
        }

        // The path is returned only when no IOException occurred; otherwise null is returned.
        return file.getAbsolutePath();
    }

    /**
     * 根据系统时间生成文件名
     */
    public static String getFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The pattern has no year, and SS prints milliseconds with at least two digits.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MMddHHmmssSS");
        return dateFormat.format(date);
    }

    public static Uri getUriForFile(Context context, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileProvider"; a FileProvider must be
            // declared with exactly this authority, or the call fails.
            fileUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileProvider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * Encodes to lossless PNG bytes; with needRecycle true, the input bitmap is recycled after
     * encoding and must not be used again by the caller.
     */
    public static byte[] bitmap2byteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);

        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] bytes = bao.toByteArray();

        try {
            bao.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * Size is measured in KB of the PNG encoding. Each side is scaled by 1/sqrt(ratio), so the
     * pixel count drops by ratio, e.g. 400 KB with maxSize 100 gives ratio 4 and halves width and
     * height. If the result is still too large, it is re-encoded as JPEG with quality
     * ceil(maxSize/current*100), e.g. 200 KB gives 50, and decoded back into a bitmap. The method
     * recurses until the PNG size is at or below maxSize.
     */
    public static Bitmap bitmapCompress(Bitmap bitmap, int maxSize) {
        int sourceSize = bitmap2byteArray(bitmap, false).length / 1024;
        if (sourceSize > maxSize) {//文件大于maxSize，才压缩，减少复杂度
            double ratio = sourceSize / (double) maxSize;
            bitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(ratio), bitmap.getHeight() / Math.sqrt(ratio));
            if (bitmap2byteArray(bitmap, false).length / 1024 > maxSize) {
                int options = (int) Math.ceil(maxSize / (bitmap2byteArray(bitmap, false).length / 1024.0F) * 100);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩，把压缩后的数据存放到baos中
                ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
                bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
            }
            // Measured again as PNG, not as the JPEG bytes, because the limit is checked against
            // the bitmap2byteArray encoding.
            sourceSize = bitmap2byteArray(bitmap, false).length / 1024;
        }

        if (sourceSize <= maxSize) {
            return bitmap;
        } else {
            return bitmapCompress(bitmap, maxSize);
        }
    }

    /**
     * 把图片变成指定的大小
     *
     * @param bitmap    原图
     * @param newWidth  新图的宽
     * @param newHeight 新图的高
     * @return 指定宽高的newBitmap
     */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);

        // Uses the whole source with the scale matrix, so the new bitmap's size is the scaled
        // size; true turns on filtering for smoother scaling.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);

        return newBitmap;
    }

    //圆角
    public static Bitmap cornerBitmap(Bitmap bitmap, int pixels) {

        Bitmap output = Bitmap.createBitmap(
                bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only the rounded rectangle's coverage matters for SRC_IN, so any opaque color would
        // serve here.
        final int color = 0xffff0000;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        // Fills the output with fully transparent pixels, so the corners outside the rounded shape
        // stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps bitmap pixels only where the rounded rectangle was drawn, which cuts off
        // the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static String getThumbPath(Context context, Uri uri) {
        String hiddenDir = "thvideo";
        // can't gen thumbnail of file not on local device, so here check whether the file exist.
        if (!com.hyphenate.util.UriUtils.isFileExistByUri(context, uri)) {
            return "";
        }

        boolean success = false;
        // The file is named with the "thvideo" prefix and the current milliseconds, so each call
        // writes a new JPEG in the video directory.
        File file = new File(PathUtil.getInstance().getVideoPath(), hiddenDir + System.currentTimeMillis() + ".jpeg");
        String path = com.hyphenate.util.UriUtils.getFilePath(context, uri);
        // When the URI does not resolve to an existing local path, a frame is read through
        // MediaMetadataRetriever from the URI; otherwise the thumbnail is built from the file
        // path.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            // not file path
            FileOutputStream fos = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                fos = new FileOutputStream(file);
                retriever.setDataSource(context, uri);
                //get current video Bitmap
                retriever.getFrameAtTime().compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                success = true;
            } catch (Exception e) {
                success = false;
            } finally {
                closeQuietly(fos);
                try {
                    // The retriever is released even when reading the frame failed, and release
                    // errors are ignored.
                    retriever.release();
                } catch (Exception e) {
                    // ignore
                }
            }
        } else {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // MICRO_KIND gives a small thumbnail; if no thumbnail can be made, the exception
                // is caught and the attempt counts as failed.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MICRO_KIND);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                success = true;
            } catch (Exception e) {
                success = false;
            } finally {
                closeQuietly(fos);
            }
        }
        if (success) {
            return file.getAbsolutePath();

        } else {
            // On failure, the possibly partial JPEG is deleted and an empty string is returned,
            // the same result as a URI with no local file.
            file.delete();
            return "";
        }

    }

    private static void closeQuietly(FileOutputStream fos) {
        try {
            if (fos != null) fos.close();
        } catch (IOException e) {
            // ignore
        }
    }
}
