package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class AssetCheckHeadResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String doneTest;
        private String doneRate;
        private String totalTest;

        public String getDoneTest() {
            return doneTest;
        }

        public String getDoneRate() {
            return doneRate;
        }

        public String getTotalTest() {
            return totalTest;
        }
    }
}
