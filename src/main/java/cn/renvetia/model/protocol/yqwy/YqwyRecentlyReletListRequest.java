package cn.renvetia.model.protocol.yqwy;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class YqwyRecentlyReletListRequest extends BaseListRequest {
    public static final String NAMESPACE = "YqwyRecentlyReletListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
