package cn.telvobex.android.protocol.entity.knowledge;

import cn.telvobex.android.protocol.entity.BooleanResponse;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class RenameUnitFolderRequest extends RequestContent {
    public static final String NAMESPACE = "RenameUnitFolderRequest";

    private String userId;
    private String newName;
    private String parentId;
    private String folderName;

    public RenameUnitFolderRequest(String userId, String newName, String parentId, String folderName) {
        this.userId = userId;
        this.newName = newName;
        this.parentId = parentId;
        this.folderName = folderName;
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
