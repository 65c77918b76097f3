package cn.telvobex.feep.salary.model;

public class SalaryItem {
    public String key;
    public String value;
    public byte type;
}
