package cn.telvobex.feep.media.attachments.download;

public interface StorageConfig {

    String getName();

    String getUrl();

    String getPath();

    String getType();
}
