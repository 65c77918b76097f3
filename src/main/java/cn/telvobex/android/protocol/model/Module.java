package cn.telvobex.android.protocol.model;

public class Module {
    public String id;
    public String name;
    public String nums;
    public String imageHref;
    public boolean hasNews;
    private String icon;
    private String url;
    private boolean isNative;

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public boolean isNative() {
        return isNative;
    }
}
