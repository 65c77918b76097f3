package cn.veltanix.sign.android.api.sign.security.codec;

import android.util.Base64;

public final class CodecUtil {

    public static byte[] decodeBase64(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
