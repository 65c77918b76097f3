package cn.renvetia.model.entity.industry;

public class IndustryHomeVO {
    private String exitParkYearOnYear;
    private String yearOnYear;
    private String outputValueYearOnYear;
    private String outputValueTrend;
    private String outputValueThisYear;
    private String exitParkTrend;
    private String thisYearCount;
    private String exitParkCount;
    private String yearOnYearTrend;
    private String inParkCount;

    public String getExitParkYearOnYear() {
        return exitParkYearOnYear;
    }

    public String getYearOnYear() {
        return yearOnYear;
    }

    public String getOutputValueYearOnYear() {
        return outputValueYearOnYear;
    }

    public String getOutputValueTrend() {
        return outputValueTrend;
    }

    public String getOutputValueThisYear() {
        return outputValueThisYear;
    }

    public String getExitParkTrend() {
        return exitParkTrend;
    }

    public String getThisYearCount() {
        return thisYearCount;
    }

    public String getExitParkCount() {
        return exitParkCount;
    }

    public String getYearOnYearTrend() {
        return yearOnYearTrend;
    }

    public String getInParkCount() {
        return inParkCount;
    }
}
