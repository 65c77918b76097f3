/*
 * Parameters of a list query on BaseListRequest that adds a single requestType filter string.
 * getNameSpace returns the constant NAMESPACE to identify the request.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class EnterpriseApplyListRequest extends BaseListRequest {
    public final static String NAMESPACE = "EnterpriseApplyListRequest";

    private String requestType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
