package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class LogoutRequest extends RequestContent {
    public static final String NAMESPACE = "LogoutRequest";


    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
