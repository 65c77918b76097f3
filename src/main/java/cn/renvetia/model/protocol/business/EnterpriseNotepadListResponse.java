package cn.renvetia.model.protocol.business;

import cn.renvetia.model.entity.business.MemorandumVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseNotepadListResponse extends ResponseContent {
    private List<String> daysList;
    private List<MemorandumVO> notepadList;

    public List<String> getDaysList() {
        return daysList;
    }

    public List<MemorandumVO> getNotepadList() {
        return notepadList;
    }
}
