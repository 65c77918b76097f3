package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class ServiceMainResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String doingMonth;
        private String doingDayTrend;
        private String doingWeekTrend;
        private String doOverRate;
        private String doingMonthTrend;
        private String doingDay;
        private String doingYearTrend;
        private String doingYear;
        private String doingWeek;
        private String doOver;
        private String allTotal;

        public String getDoingMonth() {
            return doingMonth;
        }

        public String getDoingDayTrend() {
            return doingDayTrend;
        }

        public String getDoingWeekTrend() {
            return doingWeekTrend;
        }

        public String getDoOverRate() {
            return doOverRate;
        }

        public String getDoingMonthTrend() {
            return doingMonthTrend;
        }

        public String getDoingDay() {
            return doingDay;
        }

        public String getDoingYearTrend() {
            return doingYearTrend;
        }

        public String getDoingYear() {
            return doingYear;
        }

        public String getDoingWeek() {
            return doingWeek;
        }

        public String getDoOver() {
            return doOver;
        }

        public String getAllTotal() {
            return allTotal;
        }
    }
}
