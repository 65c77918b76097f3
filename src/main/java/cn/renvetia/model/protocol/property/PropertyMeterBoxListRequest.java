package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class PropertyMeterBoxListRequest extends BaseListRequest {
    public static final String NAMESPACE = "PropertyMeterBoxListRequest";

    private String type;
    private String date;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
