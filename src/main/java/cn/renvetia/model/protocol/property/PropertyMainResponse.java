package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class PropertyMainResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String lastMonthEnd;
        private String lastMonthCon;
        private String notLeaseArea;
        private String thisYearOutSum;
        private String nowLeaseArea;
        private String thisYearInSum;
        private String thisMonthCon;
        private String thisYearInSumTb;
        private String nowLeaseRate;
        private String allCountArea;
        private String allCount;
        private String thisMonthEnd;
        private String notLeaseRate;
        private String thisYearOutSumTb;

        public String getLastMonthEnd() {
            return lastMonthEnd;
        }

        public String getLastMonthCon() {
            return lastMonthCon;
        }

        public String getNotLeaseArea() {
            return notLeaseArea;
        }

        public String getThisYearOutSum() {
            return thisYearOutSum;
        }

        public String getNowLeaseArea() {
            return nowLeaseArea;
        }

        public String getThisYearInSum() {
            return thisYearInSum;
        }

        public String getThisMonthCon() {
            return thisMonthCon;
        }

        public String getThisYearInSumTb() {
            return thisYearInSumTb;
        }

        public String getNowLeaseRate() {
            return nowLeaseRate;
        }

        public String getAllCountArea() {
            return allCountArea;
        }

        public String getAllCount() {
            return allCount;
        }

        public String getThisMonthEnd() {
            return thisMonthEnd;
        }

        public String getNotLeaseRate() {
            return notLeaseRate;
        }

        public String getThisYearOutSumTb() {
            return thisYearOutSumTb;
        }
    }
}
