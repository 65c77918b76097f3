package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class HatchMainResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String totals;
        private String doing;
        private String speedup;
        private String outof;
        private String graduate;
        private String weedout;

        public String getTotals() {
            return totals;
        }

        public String getDoing() {
            return doing;
        }

        public String getSpeedup() {
            return speedup;
        }

        public String getOutof() {
            return outof;
        }

        public String getGraduate() {
            return graduate;
        }

        public String getWeedout() {
            return weedout;
        }
    }
}
