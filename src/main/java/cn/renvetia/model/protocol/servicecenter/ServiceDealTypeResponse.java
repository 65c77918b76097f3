package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class ServiceDealTypeResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<SubTypeListBean> subTypeList;
        private String flowStatus;
        private String name;

        public List<SubTypeListBean> getSubTypeList() {
            return subTypeList;
        }

        public String getFlowStatus() {
            return flowStatus;
        }

        public String getName() {
            return name;
        }

        public static class SubTypeListBean {
            private String commentStatus;
            private String name;

            public String getCommentStatus() {
                return commentStatus;
            }

            public String getName() {
                return name;
            }
        }
    }
}
