package cn.renvetia.model.protocol.hatch;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class HatchContactListResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String email;
        private String mobile;
        private String userName;
        private String position;

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getPosition() {
            return position;
        }
    }
}
