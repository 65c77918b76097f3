/*
 * Requests the list part of one tracking entry's detail, keyed by trackId; it extends
 * BaseListRequest, while the head part uses EnterpriseTrackDetailHeadRequest with the same kind of
 * id.
 */
package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.base.BaseListRequest;

public class EnterpriseTrackDetailBodyRequest extends BaseListRequest {
    public static final String NAMESPACE = "EnterpriseTrackDetailBodyRequest";

    private String trackId;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    /**
     * This is the only constructor, so a track id has to be passed at creation; setTrackId can
     * still replace it later.
     */
    public EnterpriseTrackDetailBodyRequest(String trackId) {
        this.trackId = trackId;
    }
}
