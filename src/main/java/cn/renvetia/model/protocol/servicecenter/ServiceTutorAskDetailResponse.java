package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceTutorAskDetailResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String content;
        private String askUserImg;
        private String askTime;
        private String expertImg;
        private String expertName;
        private String isReply;
        private String askUser;
        private List<ReplyListBean> replyList;

        public String getContent() {
            return content;
        }

        public String getAskUserImg() {
            return askUserImg;
        }

        public String getAskTime() {
            return askTime;
        }

        public String getExpertImg() {
            return expertImg;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getIsReply() {
            return isReply;
        }

        public String getAskUser() {
            return askUser;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public static class ReplyListBean {
            private boolean lastOne;
            private String replyTimeDesc;
            private String replyType;
            private String content;

            public boolean isLastOne() {
                return lastOne;
            }

            public String getReplyTimeDesc() {
                return replyTimeDesc;
            }

            public String getReplyType() {
                return replyType;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
