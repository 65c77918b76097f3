package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchProjectListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String statusId;
        private String masterKey;
        private String companyName;
        private String stageNow;
        private String technology;
        private String projectName;
        private String statusName;

        public String getStatusId() {
            return statusId;
        }

        public String getMasterKey() {
            return masterKey;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getStageNow() {
            return stageNow;
        }

        public String getTechnology() {
            return technology;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
