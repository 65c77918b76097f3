package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class MatterFolderTreeRequest extends RequestContent {
    public static final String NAMESPACE = "MatterFolderTreeRequest";


    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
