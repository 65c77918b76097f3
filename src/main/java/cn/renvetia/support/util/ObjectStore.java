/*
 * Persists arbitrary objects in the private "yq_save_obj" SharedPreferences. An object is
 * Java-serialized, compressed, hex-encoded and stored as a string under its key, and getObject
 * undoes those steps in reverse. Both directions catch and print every exception. A failed put
 * leaves any earlier value in place, and a failed or missing get returns null.
 */
package cn.renvetia.support.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.telvobex.android.library.util.compress.CompressUtil;
import cn.telvobex.feep.core.CoreConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class ObjectStore {

    private static SharedPreferences prefs;

    /**
     * Created from the core application context on first use and then reused for all later calls.
     */
    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = CoreConfig.getContext().
                    getSharedPreferences("yq_save_obj",
                            Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putObject(String key, Object obj) {
        try {
            SharedPreferences.Editor editor = getPrefs().edit();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // Serialization requires the object graph to be Serializable. Otherwise an IOException
            // is thrown, and it is logged in the catch below.
            oos.writeObject(obj);
            // Hex encoding doubles the byte count, so compressing first keeps the stored string
            // smaller.
            byte[] bytes = CompressUtil.compress(baos.toByteArray());
            String compress = bytesToHex(bytes);
            editor.putString(key, compress);
            // commit writes to disk synchronously on the calling thread.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("dd", "保存obj失败");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes each byte as two uppercase hex digits. Masking with 0xff makes negative bytes
     * positive first, so byte -1 becomes 255 and then "FF". A value such as 10 gives "a", which is
     * left-padded to "0A". A null input returns null and an empty one returns "".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null)
            return null;
        if (bytes.length == 0)
            return "";
        StringBuffer stringbuffer = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            String s = Integer.toHexString(bytes[i] & 0xff);
            if (s.length() < 2)
                stringbuffer.append(0);
            stringbuffer.append(s.toUpperCase());
        }
        return stringbuffer.toString();
    }

    /**
     * Returns null when the key is absent or its stored string is empty.
     */
    public static Object getObject(String key) {
        Object obj = null;
        try {
            SharedPreferences prfs = getPrefs();
            String compressedHex = "";
            if (prfs.contains(key)) {
                compressedHex = prfs.getString(key, "");
                if (!TextUtils.isEmpty(compressedHex)) {
                    // hexToBytes returns null for odd-length or non-hex text. Any exception from
                    // that, from decompressing or from deserializing is caught by the handlers
                    // below, so the method returns null.
                    byte data[] = CompressUtil.decompress(hexToBytes(compressedHex));
                    ByteArrayInputStream bais = new ByteArrayInputStream(data);
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    // The stored class must still be loadable and compatible, or readObject throws
                    // and null is returned.
                    obj = ois.readObject();
                }
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Input is uppercased and trimmed first, so "0a" and " 0A " decode the same way. An odd length
     * or any character outside 0-9 and A-F returns null. Each pair gives high nibble times 16 plus
     * low nibble; for example "FF" gives 15*16+15 = 255, which becomes byte -1.
     */
    public static byte[] hexToBytes(String str) {
        str = str.toUpperCase().trim();
        if (str.length() % 2 != 0) {
            return null;
        }
        int i = str.length() / 2;
        byte bytes[] = new byte[i];
        for (int j = 0; j < i; j++) {
            int k = str.charAt(j * 2);
            int h1;
            if (k >= 48 && k <= 57)
                h1 = (k - 48) * 16;
            else if (k >= 65 && k <= 70)
                h1 = (k - 65 + 10) * 16;
            else
                return null;
            k = str.charAt(j * 2 + 1);
            int h2;
            if (k >= 48 && k <= 57)
                h2 = k - 48;
            else if (k >= 65 && k <= 70)
                h2 = k - 65 + 10;
            else
                return null;
            bytes[j] = (byte) (h1 + h2);
        }
        return bytes;
    }
}
