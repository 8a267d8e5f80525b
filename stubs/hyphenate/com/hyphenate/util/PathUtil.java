// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.PathUtil (io.hyphenate:hyphenate-chat),
// which cannot run on the JVM.
package com.hyphenate.util;

import com.hyphenate.chat.EMClient;

import java.io.File;

/**
 * The chat's file folders, in the app's external files dir (of the context given to
 * EMClient.init): image/, video/ and voice/. Each getter makes its folder if it is missing.
 */
public class PathUtil {

    private static PathUtil instance;

    private PathUtil() {
    }

    public static synchronized PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    public File getImagePath() {
        return folder("image");
    }

    public File getVideoPath() {
        return folder("video");
    }

    public File getVoicePath() {
        return folder("voice");
    }

    private File folder(String name) {
        File folder = new File(EMClient.getInstance().getContext().getExternalFilesDir(null), name);
        //noinspection ResultOfMethodCallIgnored
        folder.mkdirs();
        return folder;
    }
}
