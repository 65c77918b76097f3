package cn.renvetia.model.protocol.servicecenter;

public class ServiceActivityAddReplyResponse extends ServiceAskAddReplyResponse {
}
