package cn.renvetia.model.protocol.parttimer;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class ParttimeOperationResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String changeSuccess;
        private String information;

        public String getChangeSuccess() {
            return changeSuccess;
        }

        public String getInformation() {
            return information;
        }
    }
}
