// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMGroupManager
// (io.hyphenate:hyphenate-chat), which cannot run on the JVM.
package com.hyphenate.chat;

/**
 * Group chats. The app chats one-to-one only and creates or joins no group, so this stand-in keeps
 * no groups.
 */
public class EMGroupManager {

    EMGroupManager() {
    }

    /**
     * Loads the current user's groups from the local store into memory. The stand-in stores no
     * group, so there is nothing to load.
     */
    public void loadAllGroups() {
    }
}
