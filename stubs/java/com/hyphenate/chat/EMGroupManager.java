// Plain stand-in for the chat service's group manager (not rebuilt): the bus has no groups.
package com.hyphenate.chat;

public class EMGroupManager {

    public void loadAllGroups() {
    }
}
