package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class AssetDetailCardResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String assetName;
        private String location;
        private String normModel;
        private String assetNo;
        private String cardsNo;
        private String buyDate;
        private String assetStatus;
        private String assetValue;
        private String useDept;
        private String useUser;

        public String getAssetName() {
            return assetName;
        }

        public String getLocation() {
            return location;
        }

        public String getNormModel() {
            return normModel;
        }

        public String getAssetNo() {
            return assetNo;
        }

        public String getCardsNo() {
            return cardsNo;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public String getAssetStatus() {
            return assetStatus;
        }

        public String getAssetValue() {
            return assetValue;
        }

        public String getUseDept() {
            return useDept;
        }

        public String getUseUser() {
            return useUser;
        }
    }
}
