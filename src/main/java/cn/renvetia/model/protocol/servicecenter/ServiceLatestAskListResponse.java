package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceLatestAskListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String masterKey;
        private String askType;
        private String creatTime;
        private String userImg;
        private String userName;
        private String content;

        public String getMasterKey() {
            return masterKey;
        }

        public String getAskType() {
            return askType;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }
    }
}
