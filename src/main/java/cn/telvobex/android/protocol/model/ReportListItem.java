package cn.telvobex.android.protocol.model;

public class ReportListItem {
    private String reportName;

    public String getReportName() {
        return reportName;
    }
}
