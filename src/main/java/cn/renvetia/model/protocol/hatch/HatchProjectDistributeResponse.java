package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchProjectDistributeResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<DataListBean> dataList;
        private String alltotals;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public String getAlltotals() {
            return alltotals;
        }

        public static class DataListBean extends HatchPhaseResponse.ListBean {
        }
    }
}
