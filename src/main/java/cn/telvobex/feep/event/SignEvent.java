package cn.telvobex.feep.event;

public class SignEvent {
    public boolean stop;
}
