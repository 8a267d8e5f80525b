// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.UriUtils (io.hyphenate:hyphenate-chat),
// which cannot run on the JVM.
package com.hyphenate.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Between URIs (file://, content:// or a plain path parsed as a URI) and file paths.
 */
public class UriUtils {

    /**
     * The file path of uri: its path for a plain path or a file:// URI; for a content:// URI the
     * path its provider reports (MediaStore's data column), or the URI itself as a string when
     * the provider reports none.
     */
    public static String getFilePath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (column >= 0 && !cursor.isNull(column)) {
                        return cursor.getString(column);
                    }
                }
            }
        }
        return uri.toString();
    }

    /**
     * Whether uri names an existing file: on disk for a plain path or a file:// URI, or one its
     * content provider can open.
     */
    public static boolean isFileExistByUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new File(uri.getPath()).isFile();
        }
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            return descriptor != null;
        } catch (IOException e) {
            return false;
        }
    }
}
