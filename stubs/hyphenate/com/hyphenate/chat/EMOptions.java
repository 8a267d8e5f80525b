// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMOptions (io.hyphenate:hyphenate-chat),
// which cannot run on the JVM. The app sets no option, so it holds none.
package com.hyphenate.chat;

/**
 * Options handed to EMClient.init.
 */
public class EMOptions {

    public EMOptions() {
    }
}
