package cn.renvetia.model.protocol.ga;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class GaHomeResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String totalDoing;
        private String thisMonthIntention;
        private String thisMonthSign;
        private String thisYearSign;
        private String thisMonthDoing;
        private String thisYearIntention;
        private String thisYearDone;
        private String thisMontDone;
        private String totalDone;
        private String totalIntention;
        private String thisYearDoing;
        private String totalSign;
        private String intentionApply;
        private String changeApply;
        private String contactApply;
        private String signApply;

        public String getTotalDoing() {
            return totalDoing;
        }

        public String getThisMonthIntention() {
            return thisMonthIntention;
        }

        public String getThisMonthSign() {
            return thisMonthSign;
        }

        public String getThisYearSign() {
            return thisYearSign;
        }

        public String getThisMonthDoing() {
            return thisMonthDoing;
        }

        public String getThisYearIntention() {
            return thisYearIntention;
        }

        public String getThisYearDone() {
            return thisYearDone;
        }

        public String getThisMontDone() {
            return thisMontDone;
        }

        public String getTotalDone() {
            return totalDone;
        }

        public String getTotalIntention() {
            return totalIntention;
        }

        public String getThisYearDoing() {
            return thisYearDoing;
        }

        public String getTotalSign() {
            return totalSign;
        }

        public String getIntentionApply() {
            return intentionApply;
        }

        public String getChangeApply() {
            return changeApply;
        }

        public String getContactApply() {
            return contactApply;
        }

        public String getSignApply() {
            return signApply;
        }
    }
}
