package cn.telvobex.feep.location.bean;

public class LocationWorkingTimes {
    private String type;
    private String times;
    private String serviceTime;
    private String beTime;
    private String forced;
    private String hasSubordinate;
    private String signMany;
    private String eachTime;

    public String getType() {
        return type;
    }

    public String getTimes() {
        return times;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getBeTime() {
        return beTime;
    }

    public String getForced() {
        return forced;
    }

    public String getHasSubordinate() {
        return hasSubordinate;
    }

    public String getSignMany() {
        return signMany;
    }

    public String getEachTime() {
        return eachTime;
    }

    public void setEachTime(String eachTime) {
        this.eachTime = eachTime;
    }
}
