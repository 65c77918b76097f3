/*
 * Plain holder wrapping an AMap PoiItem with list flags, all false by default, and a position
 * starting at -1.
 */
package cn.telvobex.feep.location.bean;

import com.amap.api.services.core.PoiItem;

public class PoiWrapper {

    public PoiItem poiItem;
    public boolean selected = false;
    public boolean current = false;
    public int position = -1;
    public boolean withinRange = false;
    public boolean clocked = false;

}
