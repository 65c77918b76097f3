package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class CommonResponse extends ResponseContent {
    public String guid;
    public result result;

    public static class result {
        public String userImage;
    }
}
