package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class IndustrytMainEnterpriseListRequest extends BaseListRequest {
    public static final String NAMESPACE = "IndustrytMainEnterpriseListRequest";

    private String type;
    private String year;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
