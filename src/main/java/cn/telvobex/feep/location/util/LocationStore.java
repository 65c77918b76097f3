/*
 * Per-user singleton that keeps three JSON strings in an integer-keyed map and writes the whole
 * map to one compressed file in the session cache directory. The file name is the MD5 hex of
 * server address plus user id, so each account on each server has its own file. With no user
 * session, the path is empty and the map stays null, so saves do nothing and loads get no stored
 * text. Each save re-serialises the whole map and writes it through a temporary file, and each
 * load parses one entry on demand.
 */
package cn.telvobex.feep.location.util;

import android.text.TextUtils;

import cn.telvobex.android.library.util.compress.CompressUtil;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.location.bean.LocationItem;
import cn.telvobex.feep.location.bean.SignStatus;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class LocationStore {

    /**
     * The three entry keys; they become JSON object keys in the file, so changing a value would
     * leave data saved under the old key unread.
     */
    private final static int LATEST_LOCATION = 1021;
    private final static int LATEST_SIGN = 1022;
    private final static int CURRENT_SIGN = 1023;

    private static LocationStore instance;
    private Map<Integer, String> locationMap;
    private String filePath;

    /**
     * Built lazily on first use; the second check inside the lock stops two threads from both
     * building an instance.
     */
    public static LocationStore getInstance() {
        if (instance == null) {
            synchronized (LocationStore.class) {
                if (instance == null) {
                    instance = new LocationStore();
                }
            }
        }
        return instance;
    }

    private LocationStore() {
        // In a new instance filePath is still null, so the path is always built here.
        if (TextUtils.isEmpty(filePath)) {
            filePath = buildFilePath();
        }
        if (!TextUtils.isEmpty(filePath)) {
            // A missing or unreadable file gives an empty map; locationMap stays null only when
            // there is no path.
            locationMap = loadFromFile();
            if (locationMap == null) {
                locationMap = new HashMap<>();
            }
        }
    }

    private String buildFilePath() {
        // With no user session there is no per-user file, so an empty path is returned.
        if (CoreConfig.getUserSession() == null) return "";
        String dir = CoreConfig.getSessionProvider().getCachePath();
        return dir + File.separator + MiscUtils.md5Hex(
                CoreConfig.getUserSession().getServerAddress() + CoreConfig.getUserSession().getUserId()
        ) + ".dt";
    }

    private void saveToFile() {
        // An empty map is never written, so no file exists until the first entry is saved.
        if (locationMap == null || locationMap.size() == 0) return;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // A missing parent directory is created only when there was no file. The old file is
            // replaced only after the new data has been written in full.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                byte[] en = CompressUtil.compress(JsonHelper.getInstance().toJson(locationMap).getBytes("utf-8"));
                File tmp = new File(filePath + ".tmp");
                writeBytes(tmp, en);
                // The temp file replaces the real one only if it holds every byte; a short write
                // deletes it and keeps the old file.
                if (tmp.length() == en.length) {
                    // If the direct rename fails, the old file is deleted and the rename is tried
                    // again.
                    if (!tmp.renameTo(file)) {
                        file.delete();
                        tmp.renameTo(file);
                    }
                } else {
                    tmp.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Errors are only logged; saveToFile finds a failed write by comparing the file length.
     */
    private void writeBytes(File file, byte[] data) {

        BufferedOutputStream fos = null;
        try {
            fos = new BufferedOutputStream(new FileOutputStream(file));
            fos.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    // Flushing before close pushes the buffered bytes to the file.
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Map<Integer, String> loadFromFile() {

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        byte[] bytes;
        String json = "";
        try {
            bytes = readBytes(file);
            // Any read or decompress error becomes empty text, so the load returns null and the
            // constructor starts with an empty map.
            bytes = CompressUtil.decompress(bytes);
            json = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            json = "";
        }
        if (TextUtils.isEmpty(json)) return null;
        // The TypeToken turns the JSON object's string keys back into Integer keys.
        return JsonHelper.getInstance().fromJson(json, new TypeToken<Map<Integer, String>>() {
        }.getType());
    }

    /**
     * Reads in 1 KB chunks; on an IO error it returns whatever was read so far, possibly nothing.
     */
    private byte[] readBytes(File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedInputStream is = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            is = new BufferedInputStream(new FileInputStream(file));
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return baos.toByteArray();
    }

    /**
     * A null map is ignored; the value is stored as a JSON string inside the outer JSON map.
     */
    void saveLocationList(Map<String, LocationItem> cache) {
        if (cache != null) {
            putAndPersist(LATEST_LOCATION, cache);
        }
    }

    void saveSignList(Map<String, LocationItem> cache) {
        if (cache != null) {
            putAndPersist(LATEST_SIGN, cache);
        }
    }

    public void saveCurrentLocation(SignStatus cache) {
        if (cache != null) {
            putAndPersist(CURRENT_SIGN, cache);
        }
    }

    /**
     * Does nothing when the map is null, that is, with no session; otherwise every put rewrites
     * the whole file.
     */
    private void putAndPersist(int key, Object value) {
        if (locationMap != null) {
            locationMap.put(key, JsonHelper.getInstance().toJson(value));
            saveToFile();
        }
    }

    private String getStoredJson(int key) {
        return locationMap == null ? "" : locationMap.get(key);
    }

    /**
     * Parses the stored text on every call, so a caller's changes are kept only if passed back
     * through a save method.
     */
    Map<String, LocationItem> loadLocationList() {
        Type type = new TypeToken<Map<String, LocationItem>>() {
        }.getType();
        return JsonHelper.getInstance().fromJson(getStoredJson(LATEST_LOCATION), type);
    }

    Map<String, LocationItem> loadSignList() {
        Type type = new TypeToken<Map<String, LocationItem>>() {
        }.getType();
        return JsonHelper.getInstance().fromJson(getStoredJson(LATEST_SIGN), type);
    }

    public SignStatus loadCurrentLocation() {
        return JsonHelper.getInstance().fromJson(getStoredJson(CURRENT_SIGN),
                SignStatus.class);
    }

    /**
     * Only clears the static reference; the next getInstance builds a new store with the path for
     * the current session.
     */
    public void clearInstance() {
        instance = null;
    }
}
