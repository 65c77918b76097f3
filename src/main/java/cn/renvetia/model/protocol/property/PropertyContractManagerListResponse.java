package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertyContractManagerListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String ZWC08;
        private String ZWC11;
        private String SIGN;
        private String ZWC07;

        public String getZWC08() {
            return ZWC08;
        }

        public String getZWC11() {
            return ZWC11;
        }

        public String getSIGN() {
            return SIGN;
        }

        public String getZWC07() {
            return ZWC07;
        }
    }
}
