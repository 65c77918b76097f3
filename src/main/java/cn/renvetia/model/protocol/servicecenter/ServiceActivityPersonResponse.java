package cn.renvetia.model.protocol.servicecenter;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class ServiceActivityPersonResponse extends ResponseContent {
}
