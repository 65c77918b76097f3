package cn.telvobex.android.protocol.entity;

import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class LoginResponse extends ResponseContent {
    private UserInfo result;

    public UserInfo getResult() {
        return result;
    }
}
