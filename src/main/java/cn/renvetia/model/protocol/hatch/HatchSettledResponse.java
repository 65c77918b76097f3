package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchSettledResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends HatchCaseResponse.ListBean.DataListBean {
    }
}
