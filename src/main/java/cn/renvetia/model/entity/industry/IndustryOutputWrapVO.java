package cn.renvetia.model.entity.industry;

import java.util.List;

public class IndustryOutputWrapVO {
    private List<DatasListBean> datasList;
    private String total;
    private List<ChartsListBean> chartsList;

    public List<DatasListBean> getDatasList() {
        return datasList;
    }

    public String getTotal() {
        return total;
    }

    public List<ChartsListBean> getChartsList() {
        return chartsList;
    }

    public static class DatasListBean {
        private String preTb;
        private String output;
        private String name;

        public String getPreTb() {
            return preTb;
        }

        public String getOutput() {
            return output;
        }

        public String getName() {
            return name;
        }
    }

    public static class ChartsListBean {
        private String total;
        private String name;

        public String getTotal() {
            return total;
        }

        public String getName() {
            return name;
        }
    }
}
