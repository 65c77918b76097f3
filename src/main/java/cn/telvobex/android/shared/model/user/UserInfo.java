package cn.telvobex.android.shared.model.user;

import cn.telvobex.android.protocol.model.MainMenu;

import java.util.List;

public class UserInfo {
    private String userID;
    private String userName;
    private String department;
    private List<MainMenu> bottomMenu;

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getDepartment() {
        return department;
    }

    public List<MainMenu> getBottomMenu() {
        return bottomMenu;
    }
}
