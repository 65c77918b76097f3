package cn.telvobex.feep.event;

public class LocationSignEvent {
    public boolean fromSearch;
}
