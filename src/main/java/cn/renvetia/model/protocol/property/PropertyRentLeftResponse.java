package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertyRentLeftResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String bookTateShow;
        private String freeTateShow;
        private String areaTotal;
        private String areaName;
        private String bookTate;
        private String areaId;

        public String getBookTateShow() {
            return bookTateShow;
        }

        public String getFreeTateShow() {
            return freeTateShow;
        }

        public String getAreaTotal() {
            return areaTotal;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getBookTate() {
            return bookTate;
        }

        public String getAreaId() {
            return areaId;
        }
    }
}
