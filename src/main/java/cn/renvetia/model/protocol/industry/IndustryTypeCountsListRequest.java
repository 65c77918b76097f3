package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustryTypeCountsListRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustryTypeCountsListRequest";

    private String type;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
