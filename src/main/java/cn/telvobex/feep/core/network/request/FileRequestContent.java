package cn.telvobex.feep.core.network.request;

import java.util.List;

/**
 * The file part of a FileRequest: local paths to send, the GUID that ties them together, ids of
 * earlier files to drop and the kind of update.
 */
public class FileRequestContent {
    private String attachmentGUID;
    private transient List<String> files;
    private List<String> deleteFileIds;
    private String updateType;

    public String getAttachmentGUID() {
        return attachmentGUID;
    }

    public void setAttachmentGUID(String attachmentGUID) {
        this.attachmentGUID = attachmentGUID;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public List<String> getDeleteFileIds() {
        return deleteFileIds;
    }

    public void setDeleteFileIds(List<String> deleteFileIds) {
        this.deleteFileIds = deleteFileIds;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }
}
