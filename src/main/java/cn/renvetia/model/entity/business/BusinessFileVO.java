/*
 * Plain holder for one attachment's details: name, size, path, uploader, upload date, type icon
 * key, type label and save name. All eight fields are strings with simple getters and setters and
 * no other logic.
 */
package cn.renvetia.model.entity.business;

public class BusinessFileVO {
    private String attaName;    //附件名称
    /**
     * The size is kept as text, so no unit conversion or parsing happens in this class.
     */
    private String attaSize;    //附件大小
    private String attaUrlPath; //附件路径
    private String uploadUser;  //上传人
    private String uploadDate;  //上传时间
    private String attaTypeImg; //附件类型图标标识
    private String attaType;    //附件类型中文标识
    private String saveName;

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
