package cn.telvobex.feep.media.attachments.bean;

/**
 * Equality and hash use name, key, type and url only, so lengths never affect them; all four must
 * be non-null.
 */
public class DownloadInfo {

    public String name; // 附件名称
    public String path; // 附件路径
    public String url;  // 下载地址
    public String type; // 文件类型(提供附件打开格式)
    public String key; // 和"name"字段所绑定的一个唯一值(作为数据库查询key)

    /**
     * totalLength is the whole file's length: the server's content length, plus the bytes already
     * held when resuming; -1 when unknown.
     */
    public long totalLength;      // 总长度
    public long downloadedLength; // 已经下载的长度

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadInfo)) return false;
        DownloadInfo info = (DownloadInfo) o;

        return name.equals(info.name) && key.equals(info.key) && type.equals(info.type) && url.equals(info.url);
    }

    @Override
    public int hashCode() {
        int result = 31 * name.hashCode() + key.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + url.hashCode();
        return result;
    }

}
