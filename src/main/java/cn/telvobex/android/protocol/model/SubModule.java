package cn.telvobex.android.protocol.model;

public class SubModule {
    public String id;
}
