package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceAskOnlineDetailResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<DetailBean.ReplyListBean> replyList;
        private String masterKey;
        private String userName;
        private String content;
        private String haveDatas;
        private String title;
        private String isReply;
        private String creatTime;

        public List<DetailBean.ReplyListBean> getReplyList() {
            return replyList;
        }

        public String getMasterKey() {
            return masterKey;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getHaveDatas() {
            return haveDatas;
        }

        public String getTitle() {
            return title;
        }

        public String getIsReply() {
            return isReply;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public static class ReplyListBean {
            private boolean lastOne;
            private String creatTime;
            private String isAsked;
            private String content;

            public boolean isLastOne() {
                return lastOne;
            }

            public void setLastOne(boolean lastOne) {
                this.lastOne = lastOne;
            }

            public String getCreatTime() {
                return creatTime;
            }

            public String getIsAsked() {
                return isAsked;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
