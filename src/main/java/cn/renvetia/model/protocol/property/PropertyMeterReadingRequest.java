package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertyMeterReadingRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertyMeterReadingRequest";

    private String masterkey;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setMasterkey(String masterkey) {
        this.masterkey = masterkey;
    }
}
