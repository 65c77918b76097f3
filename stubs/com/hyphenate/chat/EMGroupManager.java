// Stand-in for the Hyphenate chat SDK's EMGroupManager (com.hyphenate.chat): the groups the stand-in client holds in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private final List<EMGroup> groups = new ArrayList<>();

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups);
    }
}
