/*
 * Holds a download's name, url, save path and type, set through the Builder. It serves
 * StorageConfig by returning path as the save directory and type as the cache directory. Fields
 * the builder never set stay null. Each build() copies the builder's current values, so one
 * builder can produce several requests.
 */
package cn.telvobex.feep.media.attachments.b;

import cn.telvobex.feep.media.attachments.download.StorageConfig;

public class DownloadRequest implements StorageConfig {

    private final String name;
    private final String url;
    private final String path;
    private final String type;

    private DownloadRequest(Builder builder) {
        this.name = builder.name;
        this.path = builder.path;
        this.url = builder.url;
        this.type = builder.type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getSaveDir() {
        return path;
    }

    /**
     * Returns the type field, not a separate directory value.
     */
    public String getCacheDir() {
        return type;
    }

    public static class Builder {
        private String name;
        private String url;
        private String path;
        private String type;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }

}
