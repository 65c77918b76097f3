package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class EnterpriseMainResponse extends ResponseContent {
    private String monthIntention;
    private String flow;
    private String yearIntention;
    private String monthSign;
    private String close;
    private String yearSign;
    private String monthIntentionTrend;
    private String monthSignTrend;
    private String yearIntentionTrend;
    private String yearSignTrend;

    public String getMonthIntention() {
        return monthIntention;
    }

    public String getFlow() {
        return flow;
    }

    public String getYearIntention() {
        return yearIntention;
    }

    public String getMonthSign() {
        return monthSign;
    }

    public String getClose() {
        return close;
    }

    public String getYearSign() {
        return yearSign;
    }

    public String getMonthIntentionTrend() {
        return monthIntentionTrend;
    }

    public String getMonthSignTrend() {
        return monthSignTrend;
    }

    public String getYearIntentionTrend() {
        return yearIntentionTrend;
    }

    public String getYearSignTrend() {
        return yearSignTrend;
    }
}
