package cn.telvobex.feep.location.bean;

/**
 * A place entry with display text, a selection flag and coordinates.
 */
public class LocationItem {

    public String name;
    public String address;
    public boolean selected;
    public String city;
    public double latitude;
    public double longitude;

}
