package cn.telvobex.android.protocol.entity.knowledge;

import cn.telvobex.feep.core.network.request.RequestContent;

public class RenameFileRequest extends RequestContent {
    public static final String NAMESPACE = "RenameFileRequest";

    private String fileId;
    private String newName;

    public RenameFileRequest(String fileId, String newName) {
        this.fileId = fileId;
        this.newName = newName;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }
}
