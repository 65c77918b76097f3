package cn.renvetia.model.protocol.business;

public class EnterpriseApplyListResponse extends EnterpriseApplyInfoListResponse {
}
