package cn.renvetia.model.entity.fd;

public class FdStaffVO {
    private String photo;
    private String deptName;
    private String realname;
    private String id;
    private String deptId;

    public String getPhoto() {
        return photo;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getRealname() {
        return realname;
    }

    public String getId() {
        return id;
    }

    public String getDeptId() {
        return deptId;
    }
}
