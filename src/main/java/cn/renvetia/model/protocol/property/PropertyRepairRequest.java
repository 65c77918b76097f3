package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertyRepairRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertyRepairRequest";

    private String type;
    private String istotal;
    private String search;
    private String subtype;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIstotal(String istotal) {
        this.istotal = istotal;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }
}
