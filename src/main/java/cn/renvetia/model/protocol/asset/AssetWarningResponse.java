package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AssetWarningResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String masterKey;
        private String assetName;
        private String dueDays;
        private String dueDate;
        private String assetNo;
        private String assetStatus;
        private String assetTypeVal;
        private String assetValue;
        private String isFixed;

        public String getMasterKey() {
            return masterKey;
        }

        public String getAssetName() {
            return assetName;
        }

        public String getDueDays() {
            return dueDays;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getAssetNo() {
            return assetNo;
        }

        public String getAssetStatus() {
            return assetStatus;
        }

        public String getAssetTypeVal() {
            return assetTypeVal;
        }

        public String getAssetValue() {
            return assetValue;
        }

        public String getIsFixed() {
            return isFixed;
        }
    }
}
