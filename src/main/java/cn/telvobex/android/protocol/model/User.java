package cn.telvobex.android.protocol.model;

public class User {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
