/*
 * Plain mutable holder of a place's title, address, city, POI id, default flag and coordinates,
 * with no behavior.
 */
package cn.telvobex.feep.location.bean;

public class LocationItem {

    public String title;
    public String address;
    public boolean isDefault;
    public String city;
    public String poiId;
    public double latitude;
    public double longitude;

}
