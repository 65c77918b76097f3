package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchCaseResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<DataListBean> dataList;
        private String years;
        private String allTotals;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public String getYears() {
            return years;
        }

        public String getAllTotals() {
            return allTotals;
        }

        public static class DataListBean {
            private String totals;
            private String tbTrend;
            private String name;
            private String tbWithPre;

            public String getTotals() {
                return totals;
            }

            public String getTbTrend() {
                return tbTrend;
            }

            public String getName() {
                return name;
            }

            public String getTbWithPre() {
                return tbWithPre;
            }
        }
    }
}
