package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ServiceAnalyseRequest extends RequestContent {
    public static final String NAMESPACE = "ServiceAnalyseRequest";

    private String queryMonth;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setQueryMonth(String queryMonth) {
        this.queryMonth = queryMonth;
    }
}
