package cn.renvetia.model.protocol.ga;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class GaContractChangeListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String reUrl;
        private String ZCLC08;
        private String ZCLC03;
        private String ZCLC02_VAL;

        public String getReUrl() {
            return reUrl;
        }

        public String getZCLC08() {
            return ZCLC08;
        }

        public String getZCLC03() {
            return ZCLC03;
        }

        public String getZCLC02_VAL() {
            return ZCLC02_VAL;
        }
    }
}
