package cn.renvetia.model.entity.business;

public class BusinessAnalysisVO {
    private float projectCounts;
    private String milestoneName;
    private String tbWithPre;
    private String tbTrend;

    public float getProjectCounts() {
        return projectCounts;
    }

    public String getMilestoneName() {
        return milestoneName;
    }

    public String getTbWithPre() {
        return tbWithPre;
    }

    public String getTbTrend() {
        return tbTrend;
    }
}
