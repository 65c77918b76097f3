/*
 * Filters a list of tracking entries by intention id, project type and tracking method, adding
 * these three strings to the fields inherited from BaseListRequest. Any filter left unset stays
 * null.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class EnterpriseTrackInfoListRequest extends BaseListRequest {
    public static final String NAMESPACE = "EnterpriseTrackInfoListRequest";

    private String intentionId;
    private String projectType;
    private String trackMethod;

    /**
     * Returns NAMESPACE, whose text equals this class's simple name.
     */
    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getTrackMethod() {
        return trackMethod;
    }

    public void setTrackMethod(String trackMethod) {
        this.trackMethod = trackMethod;
    }
}
