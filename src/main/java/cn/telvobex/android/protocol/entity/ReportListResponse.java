package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.protocol.model.ReportListItem;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.ArrayList;

public class ReportListResponse extends ResponseContent {
    private int totalNums;
    private ArrayList<ReportListItem> reportList;

    public int getTotalNums() {
        return totalNums;
    }

    public ArrayList<ReportListItem> getReportList() {
        return reportList;
    }
}
