package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchProjectDistributeResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<DataListBean> dataList;
        private String alltotals;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public String getAlltotals() {
            return alltotals;
        }

        public static class DataListBean {
            private String totals;
            private String name;
            private String proportion;

            public String getTotals() {
                return totals;
            }

            public String getName() {
                return name;
            }

            public String getProportion() {
                return proportion;
            }
        }
    }
}
