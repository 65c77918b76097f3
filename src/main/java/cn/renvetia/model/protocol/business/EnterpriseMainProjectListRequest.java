/*
 * Parameters of the project and cooperation-project list query on BaseListRequest, filtered by a
 * project status code in requestType. The constants list the allowed status codes.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

/**项目、合作项目列表查询功能
 * @requestType 项目状态类型
 *
 * */
public class EnterpriseMainProjectListRequest extends BaseListRequest{

    public static final String NAMESPACE = "EnterpriseMainProjectListRequest";

    /**
     * The status codes run from "0" to "5", one for each constant here. The numbering differs from
     * EnterpriseProjectListRequest, so the codes of one request cannot be reused in the other.
     */
    public static final String CLOSE = "0";//关闭
    public static final String FOLLOW = "1";//跟踪
    public static final String MONTHINTENTION = "2";//当月意向
    public static final String MONTHSIGN = "3";//当月签约
    public static final String YEARINTENTION = "4";//当年意向
    public static final String YEARSIGN = "5";//当年签约

    //类型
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
