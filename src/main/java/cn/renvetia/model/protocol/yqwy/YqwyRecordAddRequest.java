package cn.renvetia.model.protocol.yqwy;

import cn.telvobex.feep.core.network.request.RequestContent;

public class YqwyRecordAddRequest extends RequestContent {
    public static final String NAMESPACE = "YqwyRecordAddRequest";

    private String readingid;
    private String readingthis;

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public void setReadingid(String readingid) {
        this.readingid = readingid;
    }

    public void setReadingthis(String readingthis) {
        this.readingthis = readingthis;
    }
}
