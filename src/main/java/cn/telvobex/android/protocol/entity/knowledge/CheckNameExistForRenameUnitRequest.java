package cn.telvobex.android.protocol.entity.knowledge;

import cn.telvobex.android.protocol.entity.BooleanResponse;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class CheckNameExistForRenameUnitRequest extends RequestContent {
    public static final String NAMESPACE = "CheckNameExistForRenameUnitRequest";

    private String userId;
    private String folderName;
    private int checkType;

    public CheckNameExistForRenameUnitRequest(String userId, String folderName, int checkType) {
        this.userId = userId;
        this.folderName = folderName;
        this.checkType = checkType;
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
