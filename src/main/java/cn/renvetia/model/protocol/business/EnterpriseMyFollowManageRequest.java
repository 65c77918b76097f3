/*
 * One request follows or unfollows an intention, and requestType chooses between the two actions.
 * projectType and intentionId name the target intention, and focusUsers lists the users to
 * unfollow. No field is validated here.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

/**关注、取消关注功能
 * @requestType 请求类型（0 - 关注,1 - 取消关注）
 * @projectType 项目类型（1 - 产业,2 - 销售）
 * @intentionId 意向id
 * @focusUsers 取消关注的用户id,多个用户用#隔开,关注时不需要
 * */

public class EnterpriseMyFollowManageRequest extends RequestContent {
    /**
     * FOLLOW and CANCELFOLLOW are the two values meant for requestType.
     */
    public final static String FOLLOW = "0";
    public final static String CANCELFOLLOW = "1";
    public final static String NAMESPACE = "EnterpriseMyFollowManageRequest";

    private String projectType;
    private String intentionId;
    private String requestType;
    /**
     * Holds the user ids joined with '#', e.g. "12#34" for two users. It is needed only when
     * requestType is CANCELFOLLOW and can stay null when following.
     */
    private String focusUsers;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getFocusUsers() {
        return focusUsers;
    }

    public void setFocusUsers(String focusUsers) {
        this.focusUsers = focusUsers;
    }
}
