// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMVideoMessageBody
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM.
package com.hyphenate.chat;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.hyphenate.util.UriUtils;

/**
 * A video with a local thumbnail image. The thumbnail URL and size are known once the video is
 * uploaded with its thumbnail; until then the URL is null and the size 0.
 */
public class EMVideoMessageBody extends EMFileMessageBody {

    private final String localThumbUrl;
    private final int duration;
    private volatile String thumbnailUrl;
    private volatile int thumbnailWidth;
    private volatile int thumbnailHeight;

    /**
     * @param thumbPath the thumbnail image's path, empty if there is none
     * @param duration  the video's length in seconds
     */
    public EMVideoMessageBody(Uri videoUri, String thumbPath, int duration) {
        super(videoUri);
        this.localThumbUrl = thumbPath;
        this.duration = duration;
    }

    public Uri getLocalThumbUri() {
        return toUri(localThumbUrl);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    /**
     * The video's length in seconds, as given when the message was made.
     */
    public int getDuration() {
        return duration;
    }

    /**
     * The thumbnail goes up with the video, when there is one.
     */
    @Override
    boolean upload(Context context) {
        if (!super.upload(context)) {
            return false;
        }
        if (!TextUtils.isEmpty(localThumbUrl) && UriUtils.isFileExistByUri(context, getLocalThumbUri())) {
            thumbnailUrl = UriUtils.getFilePath(context, getLocalThumbUri());
            BitmapFactory.Options bounds = readImageBounds(context, getLocalThumbUri());
            thumbnailWidth = bounds.outWidth;
            thumbnailHeight = bounds.outHeight;
        }
        return true;
    }
}
