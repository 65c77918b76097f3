package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.RequestContent;

public class HatchHeadRequest extends RequestContent {
    public static final String NAMESPACE = "HatchHeadRequest";

    private String masterKey;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }
}
