package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryEnterpriseYearChartVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryEnterpriseYearChartResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String enterpriseTotal;
        private List<IndustryEnterpriseYearChartVO> chartsDatas;

        public String getEnterpriseTotal() {
            return enterpriseTotal;
        }

        public List<IndustryEnterpriseYearChartVO> getChartsDatas() {
            return chartsDatas;
        }
    }
}
