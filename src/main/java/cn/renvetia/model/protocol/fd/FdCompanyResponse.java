package cn.renvetia.model.protocol.fd;

import cn.renvetia.model.entity.fd.FdCompanyVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class FdCompanyResponse extends ResponseContent {
    private List<FdCompanyVO> list;

    public List<FdCompanyVO> getList() {
        return list;
    }
}
