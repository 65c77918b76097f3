package cn.renvetia.model.protocol.ga;

public class GaContractChangeListResponse extends GaSignListResponse {
}
