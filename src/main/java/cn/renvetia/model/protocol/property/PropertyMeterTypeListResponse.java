package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.yqwy.YqwyMeterTypeListResponse;

public class PropertyMeterTypeListResponse extends YqwyMeterTypeListResponse {
}
