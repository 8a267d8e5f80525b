/*
 * Implements PictureSelector's image-loading engine with Glide, through one shared instance. Grid
 * thumbnails and folder covers are decoded at fixed sizes, center-cropped, with a gray
 * placeholder. Preview loads decode to a Bitmap and pass it to showBitmap, which checks the
 * bitmap's proportions with MediaUtils.isLongImg. A long image goes to the zoomable
 * SubsamplingScaleImageView, and any other image to the plain ImageView. The preview variant that
 * takes an OnImageCompleteCallback reports onShowLoading when the load starts and onHideLoading
 * when it succeeds or fails, and it skips the callback when it is null.
 */
package com.valmelia.housekeeping.merchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器（PictureSelector）的 Glide 图片加载引擎
 */
public class PicGlideEngine implements ImageEngine {

    /**
     * Created lazily by createGlideEngine and then returned to every caller.
     */
    private static PicGlideEngine instance;

    /**
     * Private, so createGlideEngine is the only way to obtain an engine.
     */
    private PicGlideEngine() {
    }

    public static PicGlideEngine createGlideEngine() {
        // The first check avoids taking the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both saw null from each building an engine.
        if (instance == null) {
            synchronized (PicGlideEngine.class) {
                if (instance == null) {
                    instance = new PicGlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载网络图片适配长图方案（预览页），with the loading callbacks
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap gives a decoded Bitmap whose width and height showBitmap can measure.
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The super call keeps the target's own placeholder handling before the loading
                // indicator is shown.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The indicator is hidden on failure too, so it does not stay on screen after an
                // error.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // super.onResourceReady is not called, so the target never sets the bitmap itself
                // and showBitmap alone decides which view receives it.
                if (callback != null) {
                    callback.onHideLoading();
                }
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    /**
     * 加载网络图片适配长图方案（预览页）
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // This overload has no loading callback, so only the view choice in showBitmap
                // applies.
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // sizeMultiplier scales the 180×180 override, so each cover is decoded at about 90×90
        // pixels.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(android.R.color.darker_gray)
                .into(imageView);
    }

    /**
     * 加载 gif
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片列表的缩略图
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells get a 200×200 center-cropped thumbnail.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(android.R.color.darker_gray)
                .into(imageView);
    }

    /**
     * A long image goes to the scrollable long-image view, any other to the plain ImageView; only
     * the view used is shown.
     */
    private static void showBitmap(Bitmap resource, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // A null long-image view forces the plain ImageView path, even for a long bitmap.
        boolean isLongImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        if (longImageView != null) {
            // Both views have their visibility set on each call, so the view that is not used is
            // hidden.
            longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
        }
        imageView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
        if (isLongImage) {
            // Quick-scale, pinch zoom and a 100 ms double-tap zoom are enabled. The center-crop
            // minimum scale makes the long image fill the view's width.
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            // The view starts at scale 0, centre (0,0) and orientation 0.
            longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
        } else {
            // The target's own setter was bypassed, so a normal image is set here directly.
            imageView.setImageBitmap(resource);
        }
    }
}
