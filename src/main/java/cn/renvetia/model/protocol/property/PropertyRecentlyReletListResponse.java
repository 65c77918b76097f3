package cn.renvetia.model.protocol.property;

import cn.renvetia.model.protocol.yqwy.YqwyRecentlyReletListResponse;

public class PropertyRecentlyReletListResponse extends YqwyRecentlyReletListResponse {
}
