package cn.renvetia.model.entity.business;

public class BusinessProjectTrackVO {
    private String imgCounts;
    private String trackContent;
    private String attaCounts;
    private String updateDate;
    private String trackUserFinal;
    private String yearMonth;
    private String trackId;

    public String getImgCounts() {
        return imgCounts;
    }

    public String getTrackContent() {
        return trackContent;
    }

    public String getAttaCounts() {
        return attaCounts;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getTrackUserFinal() {
        return trackUserFinal;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public String getTrackId() {
        return trackId;
    }
}
