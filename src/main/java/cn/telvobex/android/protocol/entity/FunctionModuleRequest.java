package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class FunctionModuleRequest extends RequestContent {
    public static final String NAMESPACE = "FunctionModuleRequest";


    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
