package cn.telvobex.feep.commonality.bean;

public class MainMenuRecyclerItem {
    public String menuName;
    public int menuIcon;
    public String userId;
}
