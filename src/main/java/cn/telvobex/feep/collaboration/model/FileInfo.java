package cn.telvobex.feep.collaboration.model;

import java.io.File;

/**
 * A local file picked or recorded for upload; recordings also carry their length as text.
 */
public class FileInfo {
    private final String path;
    private String recordItemTime;

    public FileInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return new File(path).getName();
    }

    public String getSize() {
        long length = new File(path).length();
        if (length < 1024) {
            return length + "B";
        } else if (length < 1024 * 1024) {
            return String.format("%.1fK", length / 1024f);
        }
        return String.format("%.1fM", length / (1024f * 1024f));
    }

    public String getRecordItemTime() {
        return recordItemTime;
    }

    public void setRecordItemTime(String recordItemTime) {
        this.recordItemTime = recordItemTime;
    }
}
