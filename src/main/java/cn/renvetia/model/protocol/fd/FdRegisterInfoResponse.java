package cn.renvetia.model.protocol.fd;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class FdRegisterInfoResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String registeredTotal;
        private String monthRegistered;
        private String monthTarget;
        private String closeProject;
        private String yearRegistered;
        private String weekWaitMeeting;
        private String yearTarget;

        public String getRegisteredTotal() {
            return registeredTotal;
        }

        public String getMonthRegistered() {
            return monthRegistered;
        }

        public String getMonthTarget() {
            return monthTarget;
        }

        public String getCloseProject() {
            return closeProject;
        }

        public String getYearRegistered() {
            return yearRegistered;
        }

        public String getWeekWaitMeeting() {
            return weekWaitMeeting;
        }

        public String getYearTarget() {
            return yearTarget;
        }
    }
}
