package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.yqwy.YqwyMainResponse;

public class PropertyMainResponse extends YqwyMainResponse {
}
