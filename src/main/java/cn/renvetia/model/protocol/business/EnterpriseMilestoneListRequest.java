/*
 * Parameters of the milestone list query on BaseListRequest. The only constructor requires the
 * stage code, so every instance starts with requestType set.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class EnterpriseMilestoneListRequest extends BaseListRequest{

    public final static String NAMESPACE = "EnterpriseMilestoneListRequest";
    //项目类型（1 - 前期,2 - 启动,3 - 规划,4 - 建设,5 - 服务）
    private String requestType;

    /**
     * Per the field comment, the stage code runs from "1" to "5". It is not checked here.
     */
    public EnterpriseMilestoneListRequest(String requestType) {
        this.requestType = requestType;
    }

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
