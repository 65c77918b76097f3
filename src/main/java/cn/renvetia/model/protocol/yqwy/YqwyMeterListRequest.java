package cn.renvetia.model.protocol.yqwy;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class YqwyMeterListRequest extends BaseListRequest {
    public static final String NAMESPACE = "YqwyMeterListRequest";

    private String choosetype;
    private String typeid;

    public YqwyMeterListRequest(String choosetype, String typeid) {
        this.choosetype = choosetype;
        this.typeid = typeid;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setChoosetype(String choosetype) {
        this.choosetype = choosetype;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
