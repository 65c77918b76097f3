package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceTutorDetailResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<String> proName;
        private String proYear;
        private String headImg;
        private String email;
        private String replyRate;
        private String maxDegree;
        private String phone;
        private String workUnit;
        private String officePhone;
        private String personDesc;
        private String askCount;
        private String expertAge;
        private String expert;
        private List<AskListBean> askList;

        public List<String> getProName() {
            return proName;
        }

        public String getProYear() {
            return proYear;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getEmail() {
            return email;
        }

        public String getReplyRate() {
            return replyRate;
        }

        public String getMaxDegree() {
            return maxDegree;
        }

        public String getPhone() {
            return phone;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        public String getOfficePhone() {
            return officePhone;
        }

        public String getPersonDesc() {
            return personDesc;
        }

        public String getAskCount() {
            return askCount;
        }

        public String getExpertAge() {
            return expertAge;
        }

        public String getExpert() {
            return expert;
        }

        public List<AskListBean> getAskList() {
            return askList;
        }

        public static class AskListBean {
            private List<ReplyListBean> replyList;
            private String askUser;
            private String userImg;
            private String content;
            private String askTime;

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public String getAskUser() {
                return askUser;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getContent() {
                return content;
            }

            public String getAskTime() {
                return askTime;
            }

            public static class ReplyListBean {
                private String replyTimeDesc;
                private String content;
                private String answerUser;

                public String getReplyTimeDesc() {
                    return replyTimeDesc;
                }

                public String getContent() {
                    return content;
                }

                public String getAnswerUser() {
                    return answerUser;
                }
            }
        }
    }
}
