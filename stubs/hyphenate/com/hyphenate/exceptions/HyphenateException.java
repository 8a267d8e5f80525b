// Stand-in for the Hyphenate chat SDK's com.hyphenate.exceptions.HyphenateException
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM.
package com.hyphenate.exceptions;

/**
 * Thrown by the chat API, here by EMMessage.getStringAttribute for a missing attribute.
 */
public class HyphenateException extends Exception {

    public HyphenateException(String description) {
        super(description);
    }
}
