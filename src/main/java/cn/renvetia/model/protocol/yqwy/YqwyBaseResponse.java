package cn.renvetia.model.protocol.yqwy;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class YqwyBaseResponse extends ResponseContent {
}
