/*
 * Plain mutable holder of string fields for a record: id, times, address, remark, status, title,
 * content and photo path.
 */
package cn.telvobex.feep.location.bean;

public class SignRecord {

    public String id;
    public String time;
    public String address;
    public String remark;
    public String status;
    public String title;
    public String content;
    public String photoPath;
    public String signTime;

}
