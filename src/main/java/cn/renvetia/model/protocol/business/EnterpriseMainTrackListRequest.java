/*
 * Parameters of a track list query on BaseListRequest, filtered by trackMethod.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class EnterpriseMainTrackListRequest extends BaseListRequest{
    public static final String NAMESPACE = "EnterpriseMainTrackListRequest";
    private String trackMethod;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
    /**
     * Returns the same constant as getNameSpace, but without an instance, so callers can identify
     * the request type statically.
     */
    public static String getNAMESPACE() {
        return NAMESPACE;
    }

    public String getTrackMethod() {
        return trackMethod;
    }

    public void setTrackMethod(String trackMethod) {
        this.trackMethod = trackMethod;
    }
}
