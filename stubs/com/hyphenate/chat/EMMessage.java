// Stand-in for the Hyphenate chat SDK's EMMessage (com.hyphenate.chat): a message held in memory.
package com.hyphenate.chat;

public class EMMessage {
    private final String from;
    private final long msgTime;
    private final EMMessageBody body;

    public EMMessage(String from, long msgTime, EMMessageBody body) {
        this.from = from;
        this.msgTime = msgTime;
        this.body = body;
    }

    public String getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
