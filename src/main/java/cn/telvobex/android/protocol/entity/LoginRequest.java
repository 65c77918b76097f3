package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * Login with user name and password; the server opens a session on success.
 */
public class LoginRequest extends RequestContent {
    public final static String NAMESPACE = "LoginRequest";
    private String userName;
    private String password;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
