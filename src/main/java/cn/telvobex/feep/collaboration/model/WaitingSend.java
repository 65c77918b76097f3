package cn.telvobex.feep.collaboration.model;

public class WaitingSend {
    public String id;
    public boolean isCheck;
}
