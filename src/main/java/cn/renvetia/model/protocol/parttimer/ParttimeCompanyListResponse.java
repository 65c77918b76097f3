package cn.renvetia.model.protocol.parttimer;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ParttimeCompanyListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String unitCode;

        public String getName() {
            return name;
        }

        public String getUnitCode() {
            return unitCode;
        }
    }
}
