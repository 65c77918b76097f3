package cn.renvetia.model.protocol.ga;

import cn.renvetia.model.protocol.business.EnterpriseMyFollowListResponse;

public class GaHomeListResponse extends EnterpriseMyFollowListResponse {
}
