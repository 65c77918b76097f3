package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.yqwy.YqwyBuildingListResponse;

public class PropertyBuildingListResponse extends YqwyBuildingListResponse {
}
