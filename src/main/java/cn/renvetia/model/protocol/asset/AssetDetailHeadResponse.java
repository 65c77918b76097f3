package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class AssetDetailHeadResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String assetName;
        private String assetNo;
        private String assetStatus;
        private String testCount;
        private String isFixed;
        private String shiftCount;
        private String assetType;
        private String serviceCount;

        public String getAssetName() {
            return assetName;
        }

        public String getAssetNo() {
            return assetNo;
        }

        public String getAssetStatus() {
            return assetStatus;
        }

        public String getTestCount() {
            return testCount;
        }

        public String getIsFixed() {
            return isFixed;
        }

        public String getShiftCount() {
            return shiftCount;
        }

        public String getAssetType() {
            return assetType;
        }

        public String getServiceCount() {
            return serviceCount;
        }
    }
}
