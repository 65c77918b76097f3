package cn.telvobex.android.protocol.model;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    private String id;
    private String msgId;
    private String type;
    private String url;

    public String getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
