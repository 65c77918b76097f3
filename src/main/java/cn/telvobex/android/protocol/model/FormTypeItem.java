package cn.telvobex.android.protocol.model;

public class FormTypeItem {
    private String formType;
    private String formName;
    private String formIconUrl;
    private String formId;
    private String formUrl;

    public String getFormType() {
        return formType;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormIconUrl() {
        return formIconUrl;
    }

    public String getFormId() {
        return formId;
    }

    public String getFormUrl() {
        return formUrl;
    }
}
