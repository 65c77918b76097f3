package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchProjectDynamicListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String statusId;
        private String statusName;
        private String content;
        private String updateDate;

        public String getStatusId() {
            return statusId;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getContent() {
            return content;
        }

        public String getUpdateDate() {
            return updateDate;
        }
    }
}
