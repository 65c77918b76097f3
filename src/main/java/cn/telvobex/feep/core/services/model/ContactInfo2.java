package cn.telvobex.feep.core.services.model;

public class ContactInfo2 {
    public String userId;
    public String name;
    public String imageHref;
    public String deptId;
    public String deptName;
    public String position;
    public String pinyin;
}
