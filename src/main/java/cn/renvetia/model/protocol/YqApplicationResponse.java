package cn.renvetia.model.protocol;

import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class YqApplicationResponse extends ResponseContent {
    private List<YqModuleVO> list;
    private String showType;

    public List<YqModuleVO> getList() {
        return list;
    }

    public String getShowType() {
        return showType;
    }
}
