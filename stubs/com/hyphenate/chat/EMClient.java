// Stand-in for the Hyphenate (Easemob) chat SDK's EMClient (com.hyphenate.chat): an in-process client with no chat server behind it.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMOptions options = new EMOptions();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMOptions getOptions() {
        return options;
    }
}
