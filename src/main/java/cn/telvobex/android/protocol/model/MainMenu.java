package cn.telvobex.android.protocol.model;

public class MainMenu {
    public String id;
}
