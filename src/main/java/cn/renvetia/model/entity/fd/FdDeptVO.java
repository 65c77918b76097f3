package cn.renvetia.model.entity.fd;

public class FdDeptVO {
    private String deptName;
    private String id;

    public String getDeptName() {
        return deptName;
    }

    public String getId() {
        return id;
    }
}
