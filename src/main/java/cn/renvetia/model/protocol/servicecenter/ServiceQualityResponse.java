package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceQualityResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<LevelListBean> levelList;
        private String totals;

        public List<LevelListBean> getLevelList() {
            return levelList;
        }

        public String getTotals() {
            return totals;
        }

        public static class LevelListBean {
            private String totals;
            private String level;
            private String percent;

            public String getTotals() {
                return totals;
            }

            public String getLevel() {
                return level;
            }

            public String getPercent() {
                return percent;
            }
        }
    }
}
