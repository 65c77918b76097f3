package cn.renvetia.model.protocol.fd;

import cn.telvobex.feep.core.network.request.RequestContent;

public class FdDeptRequest extends RequestContent {
    public static final String NAMESPACE = "FdDeptRequest";

    private String deptOrUnitId;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setDeptOrUnitId(String deptOrUnitId) {
        this.deptOrUnitId = deptOrUnitId;
    }
}
