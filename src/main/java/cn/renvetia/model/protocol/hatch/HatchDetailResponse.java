package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchDetailResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String score;
        private String month;

        public String getScore() {
            return score;
        }

        public String getMonth() {
            return month;
        }
    }
}
