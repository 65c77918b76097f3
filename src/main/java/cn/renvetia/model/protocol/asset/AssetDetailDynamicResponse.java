package cn.renvetia.model.protocol.asset;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class AssetDetailDynamicResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String describe;
        private String dynamicType;
        private String createTime;

        public String getDescribe() {
            return describe;
        }

        public String getDynamicType() {
            return dynamicType;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
