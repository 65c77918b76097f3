/*
 * Parameters of the intention policy-support list query on BaseListRequest. The only constructor
 * requires the policy category.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

/**意向项目 - 政策支持列表查询
 *
 * @policyType 	1 - 厅公司；	2 - 地市公司；	3 - 省级；	4 - 其他	必填
*/

public class EnterprisePolicyListRequest extends BaseListRequest {
    public final static String NAMESPACE = "EnterprisePolicyListRequest";

    /**
     * This field is public and has no getter. Per the class comment, it takes "1" to "4" and is
     * required.
     */
    public String policyType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public EnterprisePolicyListRequest(String policyType) {
        this.policyType = policyType;
    }
}
