package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertySourceListRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertySourceListRequest";

    private String year;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
