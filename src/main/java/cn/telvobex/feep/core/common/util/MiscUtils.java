/*
 * Static helpers that share no state: null-safe collection checks, string-resource lookup through
 * CoreConfig's context, parsing that falls back instead of throwing, Base64 and MD5 encoding, URL
 * scheme tests and extraction, sampled resource decoding, half-width to full-width conversion, and
 * a running-service check. The three scheme tests all go through getUrlScheme, which splits the
 * URL on its first colon.
 */
package cn.telvobex.feep.core.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Base64;

import cn.telvobex.feep.core.CoreConfig;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;

public class MiscUtils {

    /**
     * True for null or empty; isCollectionNotEmpty is its exact negation.
     */
    public static <E> boolean isCollectionEmpty(Collection<E> list) {
        return list == null || list.isEmpty();
    }

    public static <E> boolean isCollectionNotEmpty(Collection<E> list) {
        return list != null && list.size() > 0;
    }
    /**
     * Needs CoreConfig to hold a context. The lookup throws Resources.NotFoundException if
     * stringId names no string resource.
     */
    public static String getStringById(@StringRes int stringId) {
        return CoreConfig.getContext().getResources().getString(stringId);
    }

    /**
     * 安全地转换String为int 转换失败时返回0
     *
     */
    public static int parseIntSafe(String i) {
        // Returns 0 for null, empty, non-numeric or out-of-range text, so a parsed "0" and a
        // failure look the same. The exception is printed, not rethrown.
        int num = 0;
        try {
            num = Integer.parseInt(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 判断是否为Integer
     */
    public static boolean isInteger(String object) {
        // Uses the same parse as parseIntSafe. "2147483648" and " 1" both give false, because
        // Integer.parseInt rejects overflow and spaces.
        boolean isInteger = false;
        try {
            Integer.parseInt(object);
            isInteger = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInteger;
    }

    /**
     * 安全地转换String为float 转换失败时返回0
     *
     */
    public static float parseFloatSafe(String i) {
        // Unlike parseIntSafe, failures are swallowed without printing: "1.5" gives 1.5f, and
        // "abc" gives 0.
        float num = 0;
        try {
            num = Float.parseFloat(i);
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * 对字符串进行Base64编码
     */
    public static String encodeBase64(String orignStr) {
        // Encodes the UTF-8 bytes. Base64.DEFAULT appends line terminators, so "ab" yields "YWI="
        // followed by a newline. A null input throws inside the try, and the empty string is
        // returned.
        String base64Encrypt = "";
        try {
            byte[] bytes = orignStr.getBytes("utf-8");
            base64Encrypt = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base64Encrypt;
    }

    /**
     * 判断string 是否存在于string[]中，忽略大小写匹配
     */
    public static boolean equalsAnyIgnoreCase(String stringName, String[] array) {
        if (stringName == null) {
            return false;
        }
        // Scans the whole array even after a match. A null array throws, and a null element never
        // matches.
        boolean exist = false;
        for (String string : array) {
            if (stringName.equalsIgnoreCase(string)) {
                exist = true;
            }
        }
        return exist;
    }

    /**
     * 判断string是否包含签名中的某条字符串,找到后即返回
     * @param stringName 输入匹配string
     * @param signArray 签名
     */
    public static boolean containsAny(String stringName, String[] signArray){
        if(TextUtils.isEmpty(stringName)){
            return false;
        }

        // Stops at the first element found inside stringName. An empty element matches any
        // non-empty input, and a null element throws.
        boolean isContains = false;
        for(String string : signArray){
            if(stringName.contains(string)){
                isContains = true;
                break;
            }
        }
        return isContains;
    }

    /**
     * @param url 判断否Tel电话
     */
    public static boolean isTelUrl(String url) {
        // The scheme comparison is case-sensitive, so "tel:123" matches but "TEL:123" does not.
        String protocol = getUrlScheme(url);
        return !TextUtils.isEmpty(protocol) && "tel".equals(protocol);
    }

    /**
     * @param url 判断否为短信
     */
    public static boolean isSmsUrl(String url) {
        // Same test as isTelUrl, for the "sms" scheme.
        String protocol = getUrlScheme(url);
        return !TextUtils.isEmpty(protocol) && "sms".equals(protocol);
    }

    /**
     * @param url 判断否为邮件
     */
    public static boolean isMailtoUrl(String url) {
        // Same test as isTelUrl, for the "mailto" scheme.
        String protocol = getUrlScheme(url);
        return !TextUtils.isEmpty(protocol) && "mailto".equals(protocol);
    }

    /**
     * @param url 提取号码
     */
    public static String extractSchemeSpecificPart(String url) {
        // Returns the text between the first colon and the first question mark.
        // "tel:10086?body=hi" gives "10086", "tel:10086" gives "10086", and "tel:" gives null.
        if (TextUtils.isEmpty(url)) return null;
        StringBuffer phone = new StringBuffer(url);
        if (phone.indexOf(":") < 0) {
            return null;
        }
        String text = null;
        int index = phone.indexOf("?");
        // A '?' at index 0 is treated like no query, so everything after the colon is taken.
        if (index <= 0) {
            text = phone.substring(phone.indexOf(":") + 1, phone.length());
        } else {
            text = phone.substring(phone.indexOf(":") + 1, index);
        }
        if (TextUtils.isEmpty(text)) {
            text = null;
        }

        return text;
    }

    /**
     * Returns the text before the first colon, or null when there is no colon or the colon comes
     * first, as in ":abc".
     */
    private static String getUrlScheme(String url) {
        String protocol = null;
        if (TextUtils.isEmpty(url)) return null;
        StringBuffer phone = new StringBuffer(url);
        if (phone.indexOf(":") < 0) {
            return null;
        }

        String text = phone.substring(0, phone.indexOf(":"));
        if (!TextUtils.isEmpty(text)) {
            protocol = text;
        }
        return protocol;
    }

    /**
     * 根据资源文件，加载图片，有尺寸的控制
     */
    public static Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight) {
        // Reads bounds only, then doubles inSampleSize while both halved dimensions divided by it
        // stay above the request. Example: 2000x1000 with 500x250 requested gives halves of
        // 1000x500. Since 1000/1 > 500 and 500/1 > 250, the size becomes 2; then 1000/2 = 500 is
        // not above 500, so decoding runs at 2, giving about 1000x500.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            final int halfWidth = width / 2;
            final int halfHeight = height / 2;
            while ((halfWidth / inSampleSize) > reqWidth && (halfHeight / inSampleSize) > reqHeight) {
                inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    //将半角字符转换成全角字符串
    public static String toFullWidth(String iStr) {
        //半角空格为32,全角空格为12288
        //其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
        char[] chrArray = iStr.toCharArray();
        // Example: "A 1" becomes full-width A (65 + 65248 = 65313), an ideographic space (12288)
        // and full-width 1 (49 + 65248 = 65297). Characters outside 32..126 are left as they are,
        // and a null input throws.
        for (int i = 0; i < chrArray.length; i++) {
            if (chrArray[i] == 32) {
                chrArray[i] = (char) 12288;
            } else if (chrArray[i] > 32 && chrArray[i] < 127) {
                chrArray[i] = (char) (chrArray[i] + 65248);
            }
        }
        return new String(chrArray);
    }

    /**
     * Digests the platform-default-charset bytes of value with MD5 and renders the 16 digest bytes
     * as 32 uppercase hex digits, high nibble first, so a byte 0xA5 becomes "A5". Returns "" if
     * anything throws, including for a null value.
     */
    public static String md5Hex(String value) {
        final char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        String fileName = "";
        try {
            byte[] strTemp = value.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] tmp = mdTemp.digest();
            char str[] = new char[16 * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = tmp[i];
                // The byte is sign-extended to int before >>>, but & 0xf keeps only the original
                // byte's high nibble: 0xA5 becomes 0xFFFFFFA5, shifts to 0x0FFFFFFA, and masks to
                // 0xA.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            fileName = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * 判断Service 是否正在运行
     *
     * @param mContext
     * @param serviceClass Service class
     */
    public static boolean isServiceRunning(Context mContext, Class<?> serviceClass) {
        // Checks at most 50 running services returned by ActivityManager and matches the fully
        // qualified class name exactly, stopping at the first hit.
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>)
                manager.getRunningServices(50);
        boolean isRunning = false;
        for (int i = 0; i < serviceList.size(); i++) {
            String name = serviceList.get(i).service.getClassName();
            if (serviceClass.getName().equals(name)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
