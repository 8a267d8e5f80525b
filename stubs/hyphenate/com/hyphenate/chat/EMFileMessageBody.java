// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMFileMessageBody
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM.
package com.hyphenate.chat;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.hyphenate.util.UriUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A body with a file: its local file (a path or a content URI) and, once uploaded, its remote URL.
 * The stand-in's chat server keeps an uploaded file where it is, so the remote URL is the local
 * file's path (or its content URI when it has no path).
 */
public abstract class EMFileMessageBody extends EMMessageBody {

    private final String localUrl;
    private volatile String remoteUrl;

    EMFileMessageBody(Uri localUri) {
        this.localUrl = localUri.toString();
    }

    /**
     * The local file; a plain path comes back as a file:// URI.
     */
    public Uri getLocalUri() {
        return toUri(localUrl);
    }

    String getRemoteUrl() {
        return remoteUrl;
    }

    /**
     * The upload to the chat server, when the message is sent (or, for a message delivered by
     * EMChatManager.deliverIncomingMessage, by its sender). False if the local file does not
     * exist. Subclasses also fill in what the server reports back (thumbnail, size).
     */
    boolean upload(Context context) {
        Uri uri = getLocalUri();
        if (!UriUtils.isFileExistByUri(context, uri)) {
            return false;
        }
        remoteUrl = UriUtils.getFilePath(context, uri);
        return true;
    }

    /**
     * A path (starting with /) as a file:// URI, anything else parsed as a URI.
     */
    static Uri toUri(String url) {
        return url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
    }

    /**
     * The pixel size of the image at uri, in outWidth and outHeight (both 0 if it can't be read).
     */
    static BitmapFactory.Options readImageBounds(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // unreadable: the size stays unknown (0 below)
        }
        options.outWidth = Math.max(options.outWidth, 0);
        options.outHeight = Math.max(options.outHeight, 0);
        return options;
    }
}
