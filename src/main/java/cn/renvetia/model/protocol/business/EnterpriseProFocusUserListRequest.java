/*
 * Parameters of the project follower list query on BaseListRequest, for one intention id. Per the
 * field comment, projectType takes "1" for project and "2" for sales, and getNameSpace returns the
 * NAMESPACE constant.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

/**获取项目关注人员列表查询功能
*/

public class EnterpriseProFocusUserListRequest extends BaseListRequest {

    public static final String NAMESPACE = "EnterpriseProFocusUserListRequest";

    //意向ID
    private String intentionId;
    //项目类型(1-项目，2-销售)
    private String projectType;


    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }
}
