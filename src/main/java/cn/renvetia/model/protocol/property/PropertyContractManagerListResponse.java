package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.yqwy.YqwyContractManagerListResponse;

public class PropertyContractManagerListResponse extends YqwyContractManagerListResponse {
}
