package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertyAreaRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertyAreaRequest";

    private String choosetype;
    private String typeid;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getChoosetype() {
        return choosetype;
    }

    public void setChoosetype(String choosetype) {
        this.choosetype = choosetype;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
