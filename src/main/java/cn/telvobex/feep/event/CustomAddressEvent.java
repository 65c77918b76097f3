package cn.telvobex.feep.event;

import cn.telvobex.feep.location.bean.LocationItem;

public class CustomAddressEvent {
    public boolean changed;
    public String address;
    public boolean isSelected;
    public LocationItem locationItem;
}
