package cn.renvetia.model.protocol.yqwy;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class YqwyContractWarnListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String DAYS;
        private String ZWC08;
        private String ZWC11;

        public String getDAYS() {
            return DAYS;
        }

        public String getZWC08() {
            return ZWC08;
        }

        public String getZWC11() {
            return ZWC11;
        }
    }
}
