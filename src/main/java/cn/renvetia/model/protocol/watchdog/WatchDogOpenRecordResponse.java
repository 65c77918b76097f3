package cn.renvetia.model.protocol.watchdog;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class WatchDogOpenRecordResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String devName;

        public String getDevName() {
            return devName;
        }
    }
}
