/*
 * Parameters of the investment-tool list query on BaseListRequest. The request adds only a
 * requestType string, and getNameSpace returns the NAMESPACE constant.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

/**投资工具列表查询
 * */

public class EnterpriseInvesToolsListRequest extends BaseListRequest {

    public static final String NAMESPACE = "EnterpriseInvesToolsListRequest";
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
