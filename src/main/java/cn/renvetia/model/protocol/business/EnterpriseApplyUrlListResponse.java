package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class EnterpriseApplyUrlListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String applyName;
        private String applyUrl;

        public String getApplyName() {
            return applyName;
        }

        public String getApplyUrl() {
            return applyUrl;
        }
    }
}
