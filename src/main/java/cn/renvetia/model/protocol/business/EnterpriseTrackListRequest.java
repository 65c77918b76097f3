/*
 * Requests a list of tracking entries, narrowed only by a requestType string on top of the
 * inherited BaseListRequest fields.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class EnterpriseTrackListRequest extends BaseListRequest {
    public static final String NAMESPACE = "EnterpriseTrackListRequest";

    /**
     * No constants define the allowed values here, unlike the add and manage requests, so the
     * caller supplies the raw code.
     */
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
