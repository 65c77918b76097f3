package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceAskOnlineListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String masterKey;
        private String creatTime;
        private String title;
        private String isReply;
        private String content;

        public String getMasterKey() {
            return masterKey;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public String getTitle() {
            return title;
        }

        public String getIsReply() {
            return isReply;
        }

        public String getContent() {
            return content;
        }
    }
}
