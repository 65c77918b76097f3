package cn.renvetia.model.protocol.fd;

import cn.renvetia.model.entity.fd.FdDeptVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class FdDeptResponse extends ResponseContent {
    private List<FdDeptVO> list;

    public List<FdDeptVO> getList() {
        return list;
    }
}
