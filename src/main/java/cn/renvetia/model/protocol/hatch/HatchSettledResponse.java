package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchSettledResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String totals;
        private String name;
        private String tbTrend;
        private String tbWithPre;

        public String getTotals() {
            return totals;
        }

        public String getName() {
            return name;
        }

        public String getTbTrend() {
            return tbTrend;
        }

        public String getTbWithPre() {
            return tbWithPre;
        }
    }
}
