package cn.renvetia.model.protocol.hatch;

import cn.renvetia.model.entity.vo.YQFileVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchFileListResponse extends ResponseContent {
    private List<YQFileVO> list;

    public List<YQFileVO> getList() {
        return list;
    }
}
