package cn.renvetia.model.entity.business;

public class BusinessRiskVO {
    private String masterKey;
    private String riskExplain;
    private String sourceName;
    private String recordDateShow;
    private String recordMenName;
    private String attaCounts;
    private String riskLevel;
    private String recordMenId;

    public String getMasterKey() {
        return masterKey;
    }

    public String getRiskExplain() {
        return riskExplain;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getRecordDateShow() {
        return recordDateShow;
    }

    public String getRecordMenName() {
        return recordMenName;
    }

    public String getAttaCounts() {
        return attaCounts;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getRecordMenId() {
        return recordMenId;
    }
}
