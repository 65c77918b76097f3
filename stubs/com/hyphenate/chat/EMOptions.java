// Stand-in for the Hyphenate chat SDK's EMOptions (com.hyphenate.chat): client options kept in memory.
package com.hyphenate.chat;

public class EMOptions {
    private boolean deleteMessagesAsExitGroup = true;

    public boolean isDeleteMessagesAsExitGroup() {
        return deleteMessagesAsExitGroup;
    }

    public void setDeleteMessagesAsExitGroup(boolean delete) {
        deleteMessagesAsExitGroup = delete;
    }
}
