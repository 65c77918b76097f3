package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertyRecordOnlineResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<HistoryListBean> historyList;
        private ChartsListBean chartsList;

        public List<HistoryListBean> getHistoryList() {
            return historyList;
        }

        public ChartsListBean getChartsList() {
            return chartsList;
        }

        public static class ChartsListBean {
            private String dataTotal;
            private String title;
            private List<DataListBean> dataList;

            public String getDataTotal() {
                return dataTotal;
            }

            public String getTitle() {
                return title;
            }

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public static class DataListBean extends PropertyReceivableResponse.DetailBean.ChartsListBean {
            }
        }

        public static class HistoryListBean {
            private String costType;
            private String recordingTime;
            private String recordingTotal;
            private String recordingMan;
            private String recordingUnit;

            public String getCostType() {
                return costType;
            }

            public String getRecordingTime() {
                return recordingTime;
            }

            public String getRecordingTotal() {
                return recordingTotal;
            }

            public String getRecordingMan() {
                return recordingMan;
            }

            public String getRecordingUnit() {
                return recordingUnit;
            }
        }
    }
}
