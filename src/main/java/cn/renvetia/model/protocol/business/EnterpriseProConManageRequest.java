package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EnterpriseProConManageRequest extends RequestContent {
    public static final String NAMESPACE = "EnterpriseProConManageRequest";

    private String requestType;
    private String contactName;
    private String contactPhone;
    private String officePhone;
    private String contactCompany;
    private String contactEmail;
    private String contactPosition;
    private String intentionId;
    private String projectType;
    private String contactId;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public void setContactCompany(String contactCompany) {
        this.contactCompany = contactCompany;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }
}
