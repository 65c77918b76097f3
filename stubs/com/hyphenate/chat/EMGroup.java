// Stand-in for the Hyphenate chat SDK's EMGroup (com.hyphenate.chat): a chat group of the stand-in's groups.json.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupName;

    EMGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
