package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchProjectTypeResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String statusName;
        private String statusId;

        public String getStatusName() {
            return statusName;
        }

        public String getStatusId() {
            return statusId;
        }
    }
}
