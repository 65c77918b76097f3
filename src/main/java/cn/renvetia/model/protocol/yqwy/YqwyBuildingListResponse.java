package cn.renvetia.model.protocol.yqwy;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class YqwyBuildingListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String buildingId;
        private String buildingName;

        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }
    }
}
