package cn.renvetia.model.protocol.industry;

public class IndustryEnterpriseResponse extends IndustrytMainEnterpriseListResponse {
}
