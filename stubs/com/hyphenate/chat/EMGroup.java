// Stand-in for the Hyphenate chat SDK's EMGroup (com.hyphenate.chat): a chat group held in memory.
package com.hyphenate.chat;

public class EMGroup {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }
}
