package cn.telvobex.feep.core.network.request;

import java.util.List;

public class NoticesManageRequest extends RequestContent {
    public static final String NAMESPACE = "NoticesManageRequest";

    private List<String> msgIds;
    private String userId;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public List<String> getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(List<String> msgIds) {
        this.msgIds = msgIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
