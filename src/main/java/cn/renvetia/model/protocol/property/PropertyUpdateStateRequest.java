package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.RequestContent;

public class PropertyUpdateStateRequest extends RequestContent {
    public static final String NAMESPACE = "PropertyUpdateStateRequest";

    private String masterkey;
    private String type;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setMasterkey(String masterkey) {
        this.masterkey = masterkey;
    }

    public void setType(String type) {
        this.type = type;
    }
}
