package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class UserDetailsRequest extends RequestContent {
    public static final String NAMESPACE = "UserDetailsRequest";


    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
