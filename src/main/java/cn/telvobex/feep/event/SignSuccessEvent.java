package cn.telvobex.feep.event;

public class SignSuccessEvent {
    public boolean success;
}
