package cn.renvetia.model.protocol.fd;

import cn.renvetia.model.entity.fd.FdStaffVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class FdStaffListResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<FdStaffVO> list;
        private String currDept;
        private String currCompany;
        private String currUnitId;
        private String currDeptId;

        public List<FdStaffVO> getList() {
            return list;
        }

        public String getCurrDept() {
            return currDept;
        }

        public String getCurrCompany() {
            return currCompany;
        }

        public String getCurrUnitId() {
            return currUnitId;
        }

        public String getCurrDeptId() {
            return currDeptId;
        }
    }
}
