package cn.telvobex.android.protocol.model;

public class FormTypeItem {
    private String formType;
    private String formName;
    private String formIconUrl;

    public String getFormType() {
        return formType;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormIconUrl() {
        return formIconUrl;
    }
}
