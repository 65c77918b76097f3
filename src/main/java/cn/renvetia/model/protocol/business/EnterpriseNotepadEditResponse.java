package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.MemorandumVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class EnterpriseNotepadEditResponse extends ResponseContent {
    private MemorandumVO dataMap;

    public MemorandumVO getDataMap() {
        return dataMap;
    }
}
