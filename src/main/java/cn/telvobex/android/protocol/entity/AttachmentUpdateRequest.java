package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.RequestContent;

public class AttachmentUpdateRequest extends RequestContent {
    public static final String NAMESPACE = "AttachmentUpdateRequest";

    public String attachmentGUID;
    public String UpdateType;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
