/*
 * Parameters of the "my follows" list query on BaseListRequest. Per the class comment, requestType
 * chooses the category: "1" customers, "2" enterprises, "3" institutions or "4" intentions.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

/** 我的关注列表查询
 * @requestType 1 - 客户	2 - 企业	3 - 机构	4 - 意向
 */

public class EnterpriseMyFollowListRequest extends BaseListRequest {

    public final static String NAMESPACE = "EnterpriseMyFollowListRequest";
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
