package cn.renvetia.model.entity.asset;

public class AssetInfoVO {
    private String assetNo;
    private String buyDate;
    private String assetStatus;
    private String assetName;
    private String assetValue;
    private String masterKey;

    public String getAssetNo() {
        return assetNo;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public String getAssetStatus() {
        return assetStatus;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssetValue() {
        return assetValue;
    }

    public String getMasterKey() {
        return masterKey;
    }
}
