package cn.renvetia.model.protocol.servicecenter;

public class ServiceActivityDescAddResponse extends ServiceAskAddReplyResponse {
}
