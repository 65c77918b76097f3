package cn.telvobex.android.protocol.model;

public class BadgeCount {
    private boolean messageType;
    private int totalCount;

    public boolean isMessageType() {
        return messageType;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
