package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertyRepairTypeResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<SubTypeListBean> subTypeList;

        public String getName() {
            return name;
        }

        public List<SubTypeListBean> getSubTypeList() {
            return subTypeList;
        }

        public static class SubTypeListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
