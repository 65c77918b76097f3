/*
 * Plain holder for one follow record: the followed item's id, the follower's id, name and avatar
 * address, and the follow date. Each has a getter and setter.
 */
package cn.renvetia.model.entity.business;

public class BusinessFocusVO {
    private String focusId;     //被关注（主表）项目的标识
    private String focusUserId; //关注人ID
    private String focusUserName; //关注人姓名
    private String focusUserImg;  //关注人头像地址
    /**
     * The date is kept as a string, so any parsing or formatting is left to callers.
     */
    private String focusDate;     //关注日期

    public String getFocusId() {
        return focusId;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    public String getFocusUserId() {
        return focusUserId;
    }

    public void setFocusUserId(String focusUserId) {
        this.focusUserId = focusUserId;
    }

    public String getFocusUserName() {
        return focusUserName;
    }

    public void setFocusUserName(String focusUserName) {
        this.focusUserName = focusUserName;
    }

    public String getFocusUserImg() {
        return focusUserImg;
    }

    public void setFocusUserImg(String focusUserImg) {
        this.focusUserImg = focusUserImg;
    }

    public String getFocusDate() {
        return focusDate;
    }

    public void setFocusDate(String focusDate) {
        this.focusDate = focusDate;
    }
}
