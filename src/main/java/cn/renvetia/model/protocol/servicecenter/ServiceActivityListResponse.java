package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceActivityListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String masterKey;
        private String activityImg;
        private String activityStatus;
        private String title;
        private String activityType;
        private String commentTotal;
        private String applyTotal;

        public String getMasterKey() {
            return masterKey;
        }

        public String getActivityImg() {
            return activityImg;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getCommentTotal() {
            return commentTotal;
        }

        public String getApplyTotal() {
            return applyTotal;
        }
    }
}
