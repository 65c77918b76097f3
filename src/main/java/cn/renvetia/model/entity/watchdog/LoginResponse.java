package cn.renvetia.model.entity.watchdog;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class LoginResponse extends ResponseContent {
    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String client_id;

        public String getClient_id() {
            return client_id;
        }
    }
}
