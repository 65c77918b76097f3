package cn.telvobex.android.protocol.entity.knowledge;

import cn.telvobex.android.protocol.entity.BooleanResponse;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class RenamePersonFolderRequest extends RequestContent {
    public static final String NAMESPACE = "RenamePersonFolderRequest";

    private String folderId;
    private String newName;

    public RenamePersonFolderRequest(String folderId, String newName) {
        this.folderId = folderId;
        this.newName = newName;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return BooleanResponse.class;
    }
}
