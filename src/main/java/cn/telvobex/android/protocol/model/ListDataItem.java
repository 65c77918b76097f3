package cn.telvobex.android.protocol.model;

public class ListDataItem {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
