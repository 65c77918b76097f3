package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AssetRepairListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String assetId;
        private String assetName;
        private String applyDate;
        private String servicePrice;

        public String getAssetId() {
            return assetId;
        }

        public String getAssetName() {
            return assetName;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getServicePrice() {
            return servicePrice;
        }
    }
}
