/*
 * Parameters for fetching a project's basic information: the intention id, the project type, a
 * message id and a query type. The two constants label a normal request and a message-centre
 * request. All fields are plain strings that start null, and getNameSpace returns the fixed
 * NAMESPACE constant.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

/**获取项目基本信息
 *
 * */
public class EnterpriseProjectBasicInfoRequest extends RequestContent {

    public final static String NAMESPACE = "EnterpriseProjectBasicInfoRequest";
    /**
     * @description 一般请求
     */
    public final static String REQUESTTYPE_NORAML = "0";
    /**
     * @description 消息中心请求
     */
    public final static String REQUESTTYPE_MESSAGE = "1";

    private String intentionId;

    private String projectType;

    /**
     * Carries the message id. No rule in this class requires it for any query type.
     */
    private String msgId;

    private String queryType;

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

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
