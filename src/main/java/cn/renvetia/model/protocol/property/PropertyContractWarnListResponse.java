package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.yqwy.YqwyContractWarnListResponse;

public class PropertyContractWarnListResponse extends YqwyContractWarnListResponse {
}
