package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertyRepairResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String STATUS;
        private String viewParams;
        private List<ListBeanChile> nodeUser;
        private String MASTERKEY;
        private String title;
        private String redirectUrl;
        private String FINATIME;
        private String CONTENT;
        private String ADDRESS;
        private String EVALUATE;
        private String USERNAME;

        public String getSTATUS() {
            return STATUS;
        }

        public String getViewParams() {
            return viewParams;
        }

        public List<ListBeanChile> getNodeUser() {
            return nodeUser;
        }

        public String getMASTERKEY() {
            return MASTERKEY;
        }

        public String getTitle() {
            return title;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getFINATIME() {
            return FINATIME;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getEVALUATE() {
            return EVALUATE;
        }

        public String getUSERNAME() {
            return USERNAME;
        }
    }

    public static class ListBeanChile {
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
