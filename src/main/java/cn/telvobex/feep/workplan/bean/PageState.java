package cn.telvobex.feep.workplan.bean;

public class PageState {
    public String userId;
    public int page;
    public int total;
}
