// Stand-in for the Hyphenate chat SDK's EMMessage (com.hyphenate.chat): a message held in memory.
package com.hyphenate.chat;

public class EMMessage {
    private final String from;
    private final long msgTime;
    private final EMMessageBody body;
    private String to;

    public EMMessage(String from, long msgTime, EMMessageBody body) {
        this.from = from;
        this.msgTime = msgTime;
        this.body = body;
    }

    /** A text message from the signed-in user to that user, sent now. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(EMClient.getInstance().getCurrentUser(), System.currentTimeMillis(), new EMTextMessageBody(content));
        message.to = username;
        return message;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
