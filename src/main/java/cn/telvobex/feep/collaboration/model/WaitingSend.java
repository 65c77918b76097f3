package cn.telvobex.feep.collaboration.model;

public class WaitingSend {
    public String id;
    public String title;
    public String sendTime;
    public boolean isCheck;
}
