/*
 * Holds the display and storage details of one attachment as plain strings, each with a getter and
 * setter that perform no checks, so any field may be null.
 */
package cn.renvetia.model.entity.vo;

/**
 * Describe ：附件
 */
public class YQFileVO {
    /**
     * Size and date are also strings, so any parsing or formatting, such as turning the size into
     * a number or the date into a time value, is left to callers.
     */
    private String attaName;//附件名
    private String attaSize;//附件大小
    private String attaUrlPath;//附件地址
    private String uploadUser;//上传人
    private String uploadDate;//上传时间
    private String attaTypeImg;//附件图标
    private String attaType;//附件类型
    private String saveName;//后台返回参数

    public String getAttaName() {
        return attaName;
    }

    public void setAttaName(String attaName) {
        this.attaName = attaName;
    }

    public String getAttaSize() {
        return attaSize;
    }

    public void setAttaSize(String attaSize) {
        this.attaSize = attaSize;
    }

    public String getAttaUrlPath() {
        return attaUrlPath;
    }

    public void setAttaUrlPath(String attaUrlPath) {
        this.attaUrlPath = attaUrlPath;
    }

    public String getUploadUser() {
        return uploadUser;
    }

    public void setUploadUser(String uploadUser) {
        this.uploadUser = uploadUser;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getAttaTypeImg() {
        return attaTypeImg;
    }

    public void setAttaTypeImg(String attaTypeImg) {
        this.attaTypeImg = attaTypeImg;
    }

    public String getAttaType() {
        return attaType;
    }

    public void setAttaType(String attaType) {
        this.attaType = attaType;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }
}
