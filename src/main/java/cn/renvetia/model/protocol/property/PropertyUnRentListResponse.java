package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertyUnRentListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String ZFO04;
        private String ZWC11;
        private String ZFO05;

        public String getZFO04() {
            return ZFO04;
        }

        public String getZWC11() {
            return ZWC11;
        }

        public String getZFO05() {
            return ZFO05;
        }
    }
}
