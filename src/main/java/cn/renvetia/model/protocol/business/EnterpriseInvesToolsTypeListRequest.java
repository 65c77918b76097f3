/*
 * Requests the investment-tool type list and carries no parameters of its own beyond the NAMESPACE
 * it reports.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

/**投资工具类型列表查询
 * */

public class EnterpriseInvesToolsTypeListRequest extends RequestContent {

    public static final String NAMESPACE = "EnterpriseInvesToolsTypeListRequest";

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
