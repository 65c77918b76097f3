package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AssetTypeAnalysetResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String totals;
        private String typeName;
        private String proportion;

        public String getTotals() {
            return totals;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getProportion() {
            return proportion;
        }
    }
}
