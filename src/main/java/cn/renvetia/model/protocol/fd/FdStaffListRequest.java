package cn.renvetia.model.protocol.fd;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class FdStaffListRequest extends BaseListRequest {
    public static final String NAMESPACE = "FdStaffListRequest";

    private String deptOrUnitId;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setDeptOrUnitId(String deptOrUnitId) {
        this.deptOrUnitId = deptOrUnitId;
    }
}
