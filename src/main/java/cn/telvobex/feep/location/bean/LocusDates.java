package cn.telvobex.feep.location.bean;

public class LocusDates {
    private String date;
    private String name;

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }
}
