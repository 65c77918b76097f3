package cn.telvobex.feep.commonality.bean;

public class SelectedPerson {
    public String userId;
    public String userName;
}
