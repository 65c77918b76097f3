package cn.renvetia.model.protocol.watchdog;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class WatchDogDoorListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String devSerial;
        private String devName;

        public String getDevSerial() {
            return devSerial;
        }

        public String getDevName() {
            return devName;
        }
    }
}
