package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AssetDistributeResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<DatasListBean> datasList;
        private String allTotal;

        public List<DatasListBean> getDatasList() {
            return datasList;
        }

        public String getAllTotal() {
            return allTotal;
        }

        public static class DatasListBean {
            private String totals;
            private String useDept;
            private String proportion;

            public String getTotals() {
                return totals;
            }

            public String getUseDept() {
                return useDept;
            }

            public String getProportion() {
                return proportion;
            }
        }
    }
}
