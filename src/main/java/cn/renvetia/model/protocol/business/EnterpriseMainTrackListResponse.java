package cn.renvetia.model.protocol.business;

public class EnterpriseMainTrackListResponse extends EnterpriseTrackInfoListResponse {
}
