package cn.telvobex.feep.main;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * Asks for the organisation's external contacts.
 */
public class ExternalContactListRequest extends RequestContent {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
