/*
 * Plain mutable holder bundling a SignStateManager and selected PoiItem with coordinates, a
 * radius, a robot flag, the sign type and time, and day and date strings; no behavior.
 */
package cn.telvobex.feep.location.bean;

import cn.telvobex.feep.location.contract.SignStateManager;

import com.amap.api.services.core.PoiItem;

public class SignInfo2 {

    public boolean selected;
    public SignStateManager stateManager;
    public String keyword;
    public PoiItem poiItem;
    public double longitude;
    public double latitude;
    public int radius;
    public boolean robotStart;
    public int signType;
    public String signTime;
    public String whatDay;
    public String date;

}
