package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceNewsListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String masterKey;
        private String title;
        private String viewUrl;
        private String hasRead;
        private String type;
        private String publishTime;
        private String imgurl;
        private String publishType;
        private String noRead;
        private String status;
        private String haveRemind;

        public String getMasterKey() {
            return masterKey;
        }

        public String getTitle() {
            return title;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public String getHasRead() {
            return hasRead;
        }

        public String getType() {
            return type;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getPublishType() {
            return publishType;
        }

        public String getNoRead() {
            return noRead;
        }

        public String getStatus() {
            return status;
        }

        public String getHaveRemind() {
            return haveRemind;
        }
    }
}
