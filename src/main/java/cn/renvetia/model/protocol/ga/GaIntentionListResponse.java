package cn.renvetia.model.protocol.ga;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class GaIntentionListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String reUrl;
        private String dyntime;
        private String zir03;
        private String manager;

        public String getReUrl() {
            return reUrl;
        }

        public String getDyntime() {
            return dyntime;
        }

        public String getZir03() {
            return zir03;
        }

        public String getManager() {
            return manager;
        }
    }
}
