package cn.telvobex.feep.userinfo.modle;

public class UserInfoDetailItem {
    public int itemType;
    public String title;
    public String content;
}
