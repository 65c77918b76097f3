package cn.renvetia.model.protocol.yqwy;

import cn.telvobex.feep.core.network.request.RequestContent;

public class YqwyRecordSearchRequest extends RequestContent {
    public static final String NAMESPACE = "YqwyRecordSearchRequest";

    private String code;

    public YqwyRecordSearchRequest(String code) {
        this.code = code;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
