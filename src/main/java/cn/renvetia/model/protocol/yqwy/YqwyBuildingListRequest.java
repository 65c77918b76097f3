package cn.renvetia.model.protocol.yqwy;

import cn.telvobex.feep.core.network.request.RequestContent;

public class YqwyBuildingListRequest extends RequestContent {
    public static final String NAMESPACE = "YqwyBuildingListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
