package cn.telvobex.feep.protocol;

import android.content.Context;

import cn.telvobex.feep.core.CoreConfig;

import java.io.File;

public class SessionProvider {

    private String dir(String name) {
        File dir = new File(getStoragePath(), name);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public String getStoragePath() {
        Context context = CoreConfig.getContext();
        File root = context.getExternalFilesDir(null);
        return (root != null ? root : context.getFilesDir()).getAbsolutePath();
    }

    public String getStorageDir() {
        return dir("attachment");
    }

    public String getCachePath() {
        return dir("cache");
    }

    public String getImageCachePath() {
        return dir("image_cache");
    }

    public String getImagePath() {
        return dir("image");
    }

    public String getAddressBookPath() {
        return dir("addressbook");
    }

    public String getDownloadPath() {
        return dir("download");
    }

    public String getDecryptPath() {
        return dir("decrypt");
    }

    public String getEncryptPath() {
        return dir("encrypt");
    }

    public String getModulePath() {
        return dir("module");
    }

    public String getUrl() {
        return getDownloadPath();
    }

    public String getType() {
        return getDecryptPath();
    }

    public String getPath() {
        return dir("knowledge");
    }

    public String getSessionId() {
        return CoreConfig.getDeviceToken();
    }
}
