package cn.telvobex.feep.core.common.util;

import java.io.File;
import java.util.List;

public class FileUtil {

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    public static void deleteFolder(String path, boolean deleteSelf) {
        File file = new File(path);
        if (!file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) deleteFolder(child.getAbsolutePath(), true);
                else child.delete();
            }
        }
        if (deleteSelf) file.delete();
    }

    public static long getFileSize(String path) {
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    public static double getTotalSize(List<String> paths) {
        long total = 0;
        if (paths != null) {
            for (String path : paths) total += getFileSize(path);
        }
        return total / 1024.0 / 1024.0;
    }
}
