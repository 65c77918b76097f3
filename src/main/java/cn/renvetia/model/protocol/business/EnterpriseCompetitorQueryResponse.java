package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class EnterpriseCompetitorQueryResponse extends ResponseContent {
    private String measure;
    private String disadvantage;
    private String progress;
    private String advantage;
    private String recordDate;
    private String companyName;
    private String competitor;

    public String getMeasure() {
        return measure;
    }

    public String getDisadvantage() {
        return disadvantage;
    }

    public String getProgress() {
        return progress;
    }

    public String getAdvantage() {
        return advantage;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompetitor() {
        return competitor;
    }
}
