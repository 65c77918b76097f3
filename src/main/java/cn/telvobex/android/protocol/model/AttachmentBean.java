package cn.telvobex.android.protocol.model;

public class AttachmentBean {
    private String id;
    private String name;
    private String href;
    private String size;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHref() {
        return href;
    }

    public String getSize() {
        return size;
    }
}
