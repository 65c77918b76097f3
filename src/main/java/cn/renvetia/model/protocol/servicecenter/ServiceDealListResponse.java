package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceDealListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String stauts;
        private String title;
        private String viewParams;
        private String redirectUrl;
        private String enterpriseName;
        private String commentStatus;
        private String creatTime;

        public String getStauts() {
            return stauts;
        }

        public String getTitle() {
            return title;
        }

        public String getViewParams() {
            return viewParams;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public String getCreatTime() {
            return creatTime;
        }
    }
}
