package cn.renvetia.model.protocol.ga;

import cn.renvetia.model.protocol.asset.AssetDetailMessageResponse;

public class GaProjectBaseInfoResponse extends AssetDetailMessageResponse {
}
