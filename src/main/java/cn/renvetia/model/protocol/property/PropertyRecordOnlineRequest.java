package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.RequestContent;

public class PropertyRecordOnlineRequest extends RequestContent {
    public static final String NAMESPACE = "PropertyRecordOnlineRequest";

    private String year;
    private String type;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setType(String type) {
        this.type = type;
    }
}
