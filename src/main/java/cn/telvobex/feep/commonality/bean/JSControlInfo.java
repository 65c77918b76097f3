package cn.telvobex.feep.commonality.bean;

public class JSControlInfo {
    private String formKeyId;

    public String getFormKeyId() {
        return formKeyId;
    }
}
