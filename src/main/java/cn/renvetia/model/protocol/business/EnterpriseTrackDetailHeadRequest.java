/*
 * Requests the head of one tracking entry's detail by trackId; unlike the body request, it extends
 * RequestContent directly rather than BaseListRequest.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EnterpriseTrackDetailHeadRequest extends RequestContent {
    public static final String NAMESPACE = "EnterpriseTrackDetailHeadRequest";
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
     * This is the sole constructor, so no instance exists without an id being passed, though a
     * null id is accepted.
     */
    public EnterpriseTrackDetailHeadRequest(String trackId) {
        this.trackId = trackId;
    }
}
