// Stand-in for the Hyphenate chat SDK's EMChatManager (com.hyphenate.chat): the conversations held in memory by the stand-in client.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }
}
