package cn.renvetia.model.protocol.cockpit;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class CockpitMainHeadDatasResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private IntentionViewBean intentionView;
        private ParkViewBean parkView;
        private WyManageViewBean wyManageView;
        private ProjectViewBean projectView;
        private IndustryViewBean industryView;

        public IntentionViewBean getIntentionView() {
            return intentionView;
        }

        public ParkViewBean getParkView() {
            return parkView;
        }

        public WyManageViewBean getWyManageView() {
            return wyManageView;
        }

        public ProjectViewBean getProjectView() {
            return projectView;
        }

        public IndustryViewBean getIndustryView() {
            return industryView;
        }

        public static class IntentionViewBean {
            private String monthIntention;
            private String yearIntention;
            private String monthSign;
            private String yearSign;
            private String monthIntentionTb;
            private String yearIntentionTb;
            private String monthSignTb;
            private String yearSignTb;

            public String getMonthIntention() {
                return monthIntention;
            }

            public String getYearIntention() {
                return yearIntention;
            }

            public String getMonthSign() {
                return monthSign;
            }

            public String getYearSign() {
                return yearSign;
            }

            public String getMonthIntentionTb() {
                return monthIntentionTb;
            }

            public String getYearIntentionTb() {
                return yearIntentionTb;
            }

            public String getMonthSignTb() {
                return monthSignTb;
            }

            public String getYearSignTb() {
                return yearSignTb;
            }
        }

        public static class ParkViewBean {
            private String enterpriseTotal;
            private String thisYearIn;
            private String thisYearInTb;
            private String thisYearInTbOrder;

            public String getEnterpriseTotal() {
                return enterpriseTotal;
            }

            public String getThisYearIn() {
                return thisYearIn;
            }

            public String getThisYearInTb() {
                return thisYearInTb;
            }

            public String getThisYearInTbOrder() {
                return thisYearInTbOrder;
            }
        }

        public static class ProjectViewBean {
            private String totalBuild;
            private String prepareBuild;
            private String doingBuild;
            private String doneBuild;

            public String getTotalBuild() {
                return totalBuild;
            }

            public String getPrepareBuild() {
                return prepareBuild;
            }

            public String getDoingBuild() {
                return doingBuild;
            }

            public String getDoneBuild() {
                return doneBuild;
            }
        }

        public static class WyManageViewBean {
            private String lettingRate;
            private String saleArea;

            public String getLettingRate() {
                return lettingRate;
            }

            public String getSaleArea() {
                return saleArea;
            }
        }

        public static class IndustryViewBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String count;
                private String name;

                public String getCount() {
                    return count;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
