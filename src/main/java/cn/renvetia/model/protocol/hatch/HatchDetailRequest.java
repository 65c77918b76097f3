package cn.renvetia.model.protocol.hatch;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class HatchDetailRequest extends BaseListRequest {
    public static final String NAMESPACE = "HatchDetailRequest";

    private String masterKey;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }
}
