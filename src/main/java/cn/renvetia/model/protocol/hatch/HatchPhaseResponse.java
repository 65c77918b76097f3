package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchPhaseResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String totals;
        private String name;
        private String proportion;

        public String getTotals() {
            return totals;
        }

        public String getName() {
            return name;
        }

        public String getProportion() {
            return proportion;
        }
    }
}
