package cn.renvetia.model.entity.fd;

public class StaffEvent {
    private String currUnitId;
    private String currDeptId;
    private String currCompany;
    private String currDept;

    public StaffEvent(String currDept, String currCompany) {
        this.currDept = currDept;
        this.currCompany = currCompany;
    }

    public String getCurrUnitId() {
        return currUnitId;
    }

    public void setCurrUnitId(String currUnitId) {
        this.currUnitId = currUnitId;
    }

    public String getCurrDeptId() {
        return currDeptId;
    }

    public void setCurrDeptId(String currDeptId) {
        this.currDeptId = currDeptId;
    }

    public String getCurrCompany() {
        return currCompany;
    }

    public String getCurrDept() {
        return currDept;
    }
}
