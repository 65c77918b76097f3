package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AssetRepairChartResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String doingService;
        private String yearServiceTrend;
        private String yearService;
        private List<ChartDatasBean> chartDatas;
        private String allTotal;

        public String getDoingService() {
            return doingService;
        }

        public String getYearServiceTrend() {
            return yearServiceTrend;
        }

        public String getYearService() {
            return yearService;
        }

        public List<ChartDatasBean> getChartDatas() {
            return chartDatas;
        }

        public String getAllTotal() {
            return allTotal;
        }

        public static class ChartDatasBean {
            private String totals;
            private String useDept;

            public String getTotals() {
                return totals;
            }

            public String getUseDept() {
                return useDept;
            }
        }
    }
}
