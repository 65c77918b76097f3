package cn.renvetia.model.protocol.business;

public class EnterpriseProjectListResponse extends EnterpriseMyFollowListResponse {
}
