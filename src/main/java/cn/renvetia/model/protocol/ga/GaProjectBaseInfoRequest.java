package cn.renvetia.model.protocol.ga;

import cn.telvobex.feep.core.network.request.RequestContent;

public class GaProjectBaseInfoRequest extends RequestContent {
    public static final String NAMESPACE = "GaProjectBaseInfoRequest";

    private String projectType;
    private String intentionId;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }
}
