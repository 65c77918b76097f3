package cn.renvetia.model.protocol.yqwy;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class YqwySourceListRequest extends BaseListRequest {
    public static final String NAMESPACE = "YqwySourceListRequest";

    private String year;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
