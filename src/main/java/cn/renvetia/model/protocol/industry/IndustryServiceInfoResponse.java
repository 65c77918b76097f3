package cn.renvetia.model.protocol.industry;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryServiceInfoResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String CREATE_TIME;
        private String SP_TITLE;
        private String FLOW_STATUS_VAL;

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public String getSP_TITLE() {
            return SP_TITLE;
        }

        public String getFLOW_STATUS_VAL() {
            return FLOW_STATUS_VAL;
        }
    }
}
