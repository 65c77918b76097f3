package cn.renvetia.model.protocol.yqwy;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class YqwyReceivableResponse extends ResponseContent {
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
            private String haveIn;
            private String notIn;
            private String lateFee;

            public String getAmount() {
                return amount;
            }

            public String getMonth() {
                return month;
            }

            public String getHaveIn() {
                return haveIn;
            }

            public String getNotIn() {
                return notIn;
            }

            public String getLateFee() {
                return lateFee;
            }
        }
    }
}
