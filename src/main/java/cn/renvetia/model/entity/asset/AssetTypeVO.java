package cn.renvetia.model.entity.asset;

public class AssetTypeVO {
    private int status;
    private String typeName;
    private String typeCode;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
