package cn.telvobex.feep.main.message;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * Asks for the latest message of each category for the message tab.
 */
public class MessageListRequest extends RequestContent {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
