/*
 * Parameters of the project list query on BaseListRequest, filtered by a status code in
 * requestType. getNameSpace returns the fixed NAMESPACE constant.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class EnterpriseProjectListRequest extends BaseListRequest{

    public final static String NAMESPACE = "EnterpriseProjectListRequest";
    //项目类型区分
    //（1 - 跟踪,2 - 当月意向,3 - 当月签约,4 - 当年意向,5 - 当年签约,6 - 关闭）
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
