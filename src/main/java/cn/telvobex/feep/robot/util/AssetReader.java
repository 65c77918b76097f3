/*
 * Reads a whole file from the app's assets as bytes or as text, and returns null when the file
 * cannot be opened or read.
 */
package cn.telvobex.feep.robot.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    public static String readAssetText(Context context, String file) {
        byte[] bytes = readAssetBytes(context, file);
        // The text is decoded with the platform default charset.
        return bytes == null ? null : new String(bytes);
    }

    public static byte[] readAssetBytes(Context context, String file) {
        AssetManager am = context.getResources().getAssets();
        byte[] bytes;
        InputStream is;
        try {
            is = am.open(file);
            try {
                // The buffer size comes from available(), and the finally block closes the stream
                // even when reading throws.
                int length = is.available();
                bytes = new byte[length];
                is.read(bytes);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            bytes = null;
        }
        return bytes;
    }
}
