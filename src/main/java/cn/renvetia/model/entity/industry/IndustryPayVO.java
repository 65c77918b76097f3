package cn.renvetia.model.entity.industry;

import java.util.List;

public class IndustryPayVO {
    private HeadDatasBean headDatas;
    private List<ListDatasBean> listDatas;

    public HeadDatasBean getHeadDatas() {
        return headDatas;
    }

    public List<ListDatasBean> getListDatas() {
        return listDatas;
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

    public static class HeadDatasBean {
        private String dataTotal;
        private String dataTwo;
        private String dataThree;
        private String dataOne;

        public String getDataTotal() {
            return dataTotal;
        }

        public String getDataTwo() {
            return dataTwo;
        }

        public String getDataThree() {
            return dataThree;
        }

        public String getDataOne() {
            return dataOne;
        }
    }
}
