package cn.renvetia.model.protocol.servicecenter;

public class ServiceNoticeRemindResponse extends ServiceAskAddReplyResponse {
}
