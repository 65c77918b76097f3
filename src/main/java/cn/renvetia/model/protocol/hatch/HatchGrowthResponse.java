package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchGrowthResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String totals;
        private String out;
        private String speedup;
        private String graduate;
        private String name;

        public String getTotals() {
            return totals;
        }

        public String getOut() {
            return out;
        }

        public String getSpeedup() {
            return speedup;
        }

        public String getGraduate() {
            return graduate;
        }

        public String getName() {
            return name;
        }
    }
}
