package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.yqwy.YqwySourceListResponse;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertySourceListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<FeeListBean> feeList;
        private String feeTotal;
        private String title;

        public List<FeeListBean> getFeeList() {
            return feeList;
        }

        public String getFeeTotal() {
            return feeTotal;
        }

        public String getTitle() {
            return title;
        }

        public static class FeeListBean extends YqwySourceListResponse.ListBean.FeeListBean {
        }
    }
}
