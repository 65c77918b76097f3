/*
 * Plain mutable holder pairing a name, type, level, count and label with a date and separate hour,
 * minute and second fields.
 */
package cn.telvobex.feep.location.bean;

public class LocationTag {

    public String name;
    public int type;
    public int level;
    public int count;
    public String label;
    public String date;
    public int hour;
    public int minute;
    public int second;

}
