// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMImageMessageBody
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM.
package com.hyphenate.chat;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * An image. The thumbnail URL, width and height are known once the image is uploaded; until then
 * the thumbnail URL is null and the size 0.
 */
public class EMImageMessageBody extends EMFileMessageBody {

    private volatile String thumbnailUrl;
    private volatile int width;
    private volatile int height;

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * The image's width in pixels.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The stand-in's server serves the image itself as its thumbnail.
     */
    @Override
    boolean upload(Context context) {
        if (!super.upload(context)) {
            return false;
        }
        thumbnailUrl = getRemoteUrl();
        BitmapFactory.Options bounds = readImageBounds(context, getLocalUri());
        width = bounds.outWidth;
        height = bounds.outHeight;
        return true;
    }
}
