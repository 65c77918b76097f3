package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceTutorAskListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String expertName;
        private String content;
        private String masterKey;
        private String askUser;
        private String isReply;
        private String askTime;
        private String askUserImg;

        public String getExpertName() {
            return expertName;
        }

        public String getContent() {
            return content;
        }

        public String getMasterKey() {
            return masterKey;
        }

        public String getAskUser() {
            return askUser;
        }

        public String getIsReply() {
            return isReply;
        }

        public String getAskTime() {
            return askTime;
        }

        public String getAskUserImg() {
            return askUserImg;
        }
    }
}
