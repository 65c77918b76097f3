package cn.renvetia.model.protocol.ga;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class GaFollowUpListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String reUrl;
        private String ZCPC24;
        private String ZCPC03_VAL;
        private String ZCPC01_VAL;

        public String getReUrl() {
            return reUrl;
        }

        public String getZCPC24() {
            return ZCPC24;
        }

        public String getZCPC03_VAL() {
            return ZCPC03_VAL;
        }

        public String getZCPC01_VAL() {
            return ZCPC01_VAL;
        }
    }
}
