package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AssetBuyAnalyseResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String haveDatas;
        private List<DatasListBean> datasList;
        private String allTotal;

        public String getHaveDatas() {
            return haveDatas;
        }

        public List<DatasListBean> getDatasList() {
            return datasList;
        }

        public String getAllTotal() {
            return allTotal;
        }

        public static class DatasListBean extends AssetTypeAnalysetResponse.ListBean {
        }
    }
}
