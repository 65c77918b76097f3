package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertyReceivableResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<ChartsListBean> chartsList;

        public List<ChartsListBean> getChartsList() {
            return chartsList;
        }

        public static class ChartsListBean {
            private String amount;
            private String month;

            public String getAmount() {
                return amount;
            }

            public String getMonth() {
                return month;
            }
        }
    }
}
