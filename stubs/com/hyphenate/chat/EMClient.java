// Stand-in for the Hyphenate (Easemob) chat SDK's EMClient (com.hyphenate.chat): an in-process client with no chat server behind it.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMOptions options = new EMOptions();
    private final Map<String, EMChatManager> chatManagers = new HashMap<>();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's conversations: each user keeps their own, as the SDK keeps one store per user. */
    public EMChatManager chatManager() {
        return chatManagers.computeIfAbsent(currentUser, user -> new EMChatManager());
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Signs in as that user; with no chat server behind it there is no account to check. */
    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        callback.onSuccess();
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMOptions getOptions() {
        return options;
    }
}
