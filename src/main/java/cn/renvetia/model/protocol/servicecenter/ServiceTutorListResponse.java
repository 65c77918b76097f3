package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceTutorListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String masterKey;
        private String headImg;
        private String haveNotReply;
        private String expert;
        private String maxDegree;
        private String personPro;

        public String getMasterKey() {
            return masterKey;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHaveNotReply() {
            return haveNotReply;
        }

        public String getExpert() {
            return expert;
        }

        public String getMaxDegree() {
            return maxDegree;
        }

        public String getPersonPro() {
            return personPro;
        }
    }
}
