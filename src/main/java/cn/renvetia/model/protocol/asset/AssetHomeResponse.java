package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class AssetHomeResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String yearNewin;
        private String totals;
        private String yearScrap;
        private String yearCheck;
        private String yearRepair;

        public String getYearNewin() {
            return yearNewin;
        }

        public String getTotals() {
            return totals;
        }

        public String getYearScrap() {
            return yearScrap;
        }

        public String getYearCheck() {
            return yearCheck;
        }

        public String getYearRepair() {
            return yearRepair;
        }
    }
}
