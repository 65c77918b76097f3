package cn.telvobex.android.protocol.entity.knowledge;

import cn.telvobex.android.protocol.entity.BooleanResponse;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class CreateUnitFolderRequest extends RequestContent {
    public static final String NAMESPACE = "CreateUnitFolderRequest";

    private String userId;
    private String folderName;
    private String type;
    private String parentId;
    private boolean isUnit;

    public CreateUnitFolderRequest(String userId, String folderName, String type, String parentId, boolean isUnit) {
        this.userId = userId;
        this.folderName = folderName;
        this.type = type;
        this.parentId = parentId;
        this.isUnit = isUnit;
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
