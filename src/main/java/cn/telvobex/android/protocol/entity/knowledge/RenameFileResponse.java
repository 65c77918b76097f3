package cn.telvobex.android.protocol.entity.knowledge;

import cn.telvobex.feep.core.network.request.ResponseContent;

public class RenameFileResponse extends ResponseContent {
    private int result;

    public int getResult() {
        return result;
    }
}
