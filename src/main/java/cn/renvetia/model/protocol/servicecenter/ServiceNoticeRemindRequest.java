package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ServiceNoticeRemindRequest extends RequestContent {
    public static final String NAMESPACE = "ServiceNoticeRemindRequest";

    private String noticeKey;

    public ServiceNoticeRemindRequest(String noticeKey) {
        this.noticeKey = noticeKey;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setNoticeKey(String noticeKey) {
        this.noticeKey = noticeKey;
    }
}
