package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceDistributeResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String totals;
        private String done;
        private String doing;
        private String undo;
        private String dept;

        public String getTotals() {
            return totals;
        }

        public String getDone() {
            return done;
        }

        public String getDoing() {
            return doing;
        }

        public String getUndo() {
            return undo;
        }

        public String getDept() {
            return dept;
        }
    }
}
