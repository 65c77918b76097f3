package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class EnterpriseRiskQueryResponse extends ResponseContent {
    private String effectContent;
    private String recordMenName;
    private String sourceName;
    private String riskLevel;
    private String measure;
    private String recordDateShow;
    private String riskExplain;

    public String getEffectContent() {
        return effectContent;
    }

    public String getRecordMenName() {
        return recordMenName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getMeasure() {
        return measure;
    }

    public String getRecordDateShow() {
        return recordDateShow;
    }

    public String getRiskExplain() {
        return riskExplain;
    }
}
