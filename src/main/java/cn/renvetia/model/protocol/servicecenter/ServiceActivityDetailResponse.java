package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceActivityDetailResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<ActivityAppendBean> activityAppend;
        private List<ApplyUserBean> applyUser;
        private List<DetailBean.CommentBean> comments;

        public List<ActivityAppendBean> getActivityAppend() {
            return activityAppend;
        }

        public List<ApplyUserBean> getApplyUser() {
            return applyUser;
        }

        public List<DetailBean.CommentBean> getComments() {
            return comments;
        }

        public static class ActivityAppendBean {
            private String appendDesc;
            private String appendTime;
            private String userName;

            public String getAppendDesc() {
                return appendDesc;
            }

            public String getAppendTime() {
                return appendTime;
            }

            public String getUserName() {
                return userName;
            }
        }

        public static class ApplyUserBean {
            private String userImg;
            private String userName;

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }
        }

        public static class CommentBean {
            private String commentId;
            private List<DetailBean.ReplyBean> replyList;
            private String addTime;
            private String userImg;
            private String commentDesc;
            private String userName;

            public String getCommentId() {
                return commentId;
            }

            public List<DetailBean.ReplyBean> getReplyList() {
                return replyList;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getCommentDesc() {
                return commentDesc;
            }

            public String getUserName() {
                return userName;
            }
        }

        public static class ReplyBean {
            private String addTime;
            private String commentDesc;
            private String userName;

            public String getAddTime() {
                return addTime;
            }

            public String getCommentDesc() {
                return commentDesc;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
