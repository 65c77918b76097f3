/*
 * One request creates, deletes or updates a notepad entry, chosen by requestType. Creation fills
 * title and content. Deletion and update need masterKey to name the row. intentionId and dateTime
 * apply only in the contexts the class comment lists. All fields start null, and nothing here
 * checks which ones are present.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

/**编辑记事本
 * @RequestType 请求类型（0 - 新增、1 - 删除、2 - 修改）
 * @ProjectType 项目类型（1 - 项目、2 - 销售）
 * @IntentionId 意向id    跟踪详情新增时必须赋值，其他情况传0
 * @Title 标题	必填
 * @Content 输入内容	必填
 * @MasterKey 主键id	删除修改时，为对应行的masterKey赋值
 * @DateTime 字符串日期数据如：2014-07-07	日历新建时填写，其他页面新建忽略
 */
public class EnterpriseNotepadManageRequest extends RequestContent {

    /**
     * CREATE, DELETE and UPDATA are the values meant for requestType. UPDATA keeps its spelling as
     * a name, and its value is "2".
     */
    public final static String CREATE = "0";
    public final static String DELETE = "1";
    public final static String UPDATA = "2";
    public final static String NAMESPACE = "EnterpriseNotepadManageRequest";

    private String requestType;

    private String projectType;

    private String title;

    private String content;

    /**
     * Per the class comment, this is filled only when an entry is created from the calendar and is
     * ignored on other creation pages.
     */
    private String dateTime;

    /**
     * Per the class comment, this must be set when adding from a track detail page, and "0" must
     * be passed otherwise. Unlike EnterpriseNotepadListRequest, there is no "0" default here, so
     * an unset field stays null.
     */
    private String intentionId;

    /**
     * Must be the masterKey of the row being deleted or updated. It can stay null for CREATE.
     */
    private String masterKey;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getMasterKey() {
        return masterKey;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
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
}
