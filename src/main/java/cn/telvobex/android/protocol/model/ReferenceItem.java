package cn.telvobex.android.protocol.model;

public class ReferenceItem {
    private String key;
    private String value;
    private String description;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
