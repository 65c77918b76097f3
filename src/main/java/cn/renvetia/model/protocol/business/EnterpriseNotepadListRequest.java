/*
 * Parameters of the notepad list query on BaseListRequest. requestType chooses between the
 * home-page list and the calendar list, and dateStr narrows the calendar list to one month.
 * projectType and intentionId default to "0", so they are sent as "0" unless a caller sets them,
 * for example when adding from a track detail page.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

/**获取记事本列表
 * @RequestType 请求类型  （0 - 首页列表,1 - 数据日历列表）
 * @ProjectType 项目类型  （1 - 项目,2 - 销售）
 * @IntentionId 意向id    跟踪详情新增时必须赋值
 * @DateStr        请求时间  yyyy - MM，在requestType为1 - 数据日历列表时不传默认当月，传值必须为yyyy - MM
 */
public class EnterpriseNotepadListRequest extends BaseListRequest {

    public final static String NAMESPACE = "EnterpriseNotepadListRequest";

    /**
     * JUST_LIST ("0") and DATA_LIST ("1") are the values meant for requestType.
     */
    public final static String JUST_LIST = "0";

    public final static String DATA_LIST = "1";

    /**
     * Both fields start at "0" rather than null, unlike requestType and dateStr, which stay null
     * until set.
     */
    private String projectType = "0";

    private String intentionId = "0";
    /**
     * 请求类型  （0 - 首页列表,1 - 数据日历列表数据）
     */
    private String requestType;
    /**
     * 请求时间  yyyy - MM，在requestType为1 - 数据日历列表时不传默认当月，传值必须为yyyy - MM
     */
    private String dateStr;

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

    public String  getIntentionId() {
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

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
