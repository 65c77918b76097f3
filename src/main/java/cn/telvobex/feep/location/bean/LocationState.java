package cn.telvobex.feep.location.bean;

import com.amap.api.maps.model.LatLng;

public class LocationState {
    public boolean needLocate;
    public boolean signable;
    public boolean outside;
    public boolean subordinate;
    public boolean signMany;
    public boolean timeLimited;
    public int range;
    public LatLng center;
}
