package cn.telvobex.feep.main.message;

import cn.telvobex.feep.core.common.FEEnum;

public class MessageVO {
    private String businessID;
    private String messageID;
    private String type;
    private String title;
    private String content;
    private String sendTime;
    private String url;
    private String action;
    private String badge;
    private int requestType;

    public String getBusinessID() {
        return businessID;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getUrl() {
        return url;
    }

    public String getAction() {
        return action;
    }

    public String getBadge() {
        return badge;
    }

    public FEEnum.ListRequestType getRequestType() {
        return FEEnum.toListRequestType(requestType);
    }
}
