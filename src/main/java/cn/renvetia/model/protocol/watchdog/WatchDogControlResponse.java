package cn.renvetia.model.protocol.watchdog;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class WatchDogControlResponse extends ResponseContent {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String app_account;

        public String getApp_account() {
            return app_account;
        }
    }
}
