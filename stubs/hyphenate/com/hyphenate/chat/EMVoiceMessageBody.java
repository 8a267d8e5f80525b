// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMVoiceMessageBody
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM.
package com.hyphenate.chat;

import android.net.Uri;

/**
 * A voice recording.
 */
public class EMVoiceMessageBody extends EMFileMessageBody {

    private final int length;

    /**
     * @param length the recording's length in seconds
     */
    public EMVoiceMessageBody(Uri voiceUri, int length) {
        super(voiceUri);
        this.length = length;
    }

    /**
     * The recording's length in seconds.
     */
    public int getLength() {
        return length;
    }
}
