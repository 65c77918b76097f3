package cn.telvobex.android.protocol.entity.knowledge;

import cn.telvobex.android.protocol.entity.BooleanResponse;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class CheckNameExistRequest extends RequestContent {
    public static final String NAMESPACE = "CheckNameExistRequest";

    private String userId;
    private String name;
    private int checkType;

    public CheckNameExistRequest(String userId, String name, int checkType) {
        this.userId = userId;
        this.name = name;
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
