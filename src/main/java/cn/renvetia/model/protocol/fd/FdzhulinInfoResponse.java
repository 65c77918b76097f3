package cn.renvetia.model.protocol.fd;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class FdzhulinInfoResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String following;
        private String yearArea;
        private String monthLeasing;
        private String closeProject;
        private String leasingTotal;
        private String monthArea;
        private String yearTarget;

        public String getFollowing() {
            return following;
        }

        public String getYearArea() {
            return yearArea;
        }

        public String getMonthLeasing() {
            return monthLeasing;
        }

        public String getCloseProject() {
            return closeProject;
        }

        public String getLeasingTotal() {
            return leasingTotal;
        }

        public String getMonthArea() {
            return monthArea;
        }

        public String getYearTarget() {
            return yearTarget;
        }
    }
}
