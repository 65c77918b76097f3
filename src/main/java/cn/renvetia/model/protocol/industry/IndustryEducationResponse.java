package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryEducationVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryEducationResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<IndustryEducationVO> list;
        private String total;

        public List<IndustryEducationVO> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }
    }
}
