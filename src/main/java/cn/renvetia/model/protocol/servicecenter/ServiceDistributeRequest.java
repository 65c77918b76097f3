package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;

public class ServiceDistributeRequest extends RequestContent {
    public static final String NAMESPACE = "ServiceDistributeRequest";

    private String queryMonth;

    public ServiceDistributeRequest(String queryMonth) {
        this.queryMonth = queryMonth;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setQueryMonth(String queryMonth) {
        this.queryMonth = queryMonth;
    }
}
