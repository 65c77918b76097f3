package cn.renvetia.model.protocol.industry;

import cn.renvetia.model.entity.industry.IndustryTypeCountsVO;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class IndustryTypeCountsListResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<IndustryTypeCountsVO> LISTONE;
        private List<IndustryTypeCountsVO> LISTTWO;
        private String TOTALONE;
        private String TOTALTWO;
        private String TOTAL;

        public List<IndustryTypeCountsVO> getLISTONE() {
            return LISTONE;
        }

        public List<IndustryTypeCountsVO> getLISTTWO() {
            return LISTTWO;
        }

        public String getTOTALONE() {
            return TOTALONE;
        }

        public String getTOTALTWO() {
            return TOTALTWO;
        }

        public String getTOTAL() {
            return TOTAL;
        }
    }
}
