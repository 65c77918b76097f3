package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class ServiceNoticeRemindResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String isSuccess;

        public String getIsSuccess() {
            return isSuccess;
        }
    }
}
