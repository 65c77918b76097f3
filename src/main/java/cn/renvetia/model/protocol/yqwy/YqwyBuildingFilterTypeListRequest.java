package cn.renvetia.model.protocol.yqwy;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class YqwyBuildingFilterTypeListRequest extends BaseListRequest {
    public static final String NAMESPACE = "YqwyBuildingFilterTypeListRequest";

    private String choosetype;
    private String typeid;

    public YqwyBuildingFilterTypeListRequest(String choosetype, String typeid) {
        this.choosetype = choosetype;
        this.typeid = typeid;
    }

    public YqwyBuildingFilterTypeListRequest(String choosetype) {
        this.choosetype = choosetype;
    }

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

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
