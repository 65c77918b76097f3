package cn.telvobex.android.protocol.model;

public class Accessory {
    public String accid;
    public String title;
    public String attachPK;
    public String SA00;
}
