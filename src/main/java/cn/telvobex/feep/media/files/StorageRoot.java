/*
 * A named storage location. deviceStorage builds one for the external storage directory with a
 * fixed display label, and isExternalStorage tells whether a root's path equals that directory.
 */
package cn.telvobex.feep.media.files;

import android.os.Environment;
import android.text.TextUtils;

public class StorageRoot {
    public String name;
    public String path;

    private StorageRoot(){}

    private StorageRoot(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public static StorageRoot of(String name, String path) {
        return new StorageRoot(name, path);
    }

    public static StorageRoot deviceStorage() {
        return new StorageRoot("设备存储", Environment.getExternalStorageDirectory().toString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StorageRoot that = (StorageRoot) o;
        // Both name and path must be non-null. Two roots with the same path but different labels
        // are not equal.
        return name.equals(that.name)
                && path.equals(that.path);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        return result * 31 + path.hashCode();
    }

    public boolean isExternalStorage() {
        return TextUtils.equals(Environment.getExternalStorageDirectory().toString(), path);
    }
}
