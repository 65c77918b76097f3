package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchCostResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private HeadDatasBean headDatas;
        private List<ListDatasBean> listDatas;

        public HeadDatasBean getHeadDatas() {
            return headDatas;
        }

        public List<ListDatasBean> getListDatas() {
            return listDatas;
        }

        public static class HeadDatasBean {
            private String dataTotal;
            private String dataOne;
            private String dataTwo;
            private String dataThree;

            public String getDataTotal() {
                return dataTotal;
            }

            public String getDataOne() {
                return dataOne;
            }

            public String getDataTwo() {
                return dataTwo;
            }

            public String getDataThree() {
                return dataThree;
            }
        }

        public static class ListDatasBean {
            private String dataTwo;
            private String dataOne;
            private String dataThree;
            private String dataTotal;
            private String dataType;

            public String getDataTwo() {
                return dataTwo;
            }

            public String getDataOne() {
                return dataOne;
            }

            public String getDataThree() {
                return dataThree;
            }

            public String getDataTotal() {
                return dataTotal;
            }

            public String getDataType() {
                return dataType;
            }
        }
    }
}
