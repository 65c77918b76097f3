/*
 * Null-tolerant string checks where null and "" both count as empty, plus whole-string matching
 * against an array, trailing-comma trimming and parsing text to double.
 */
package cn.renvetia.support.util;

public class StringUtils {

    /**
     * Two nulls or two empty strings return false here, while isSame returns true for two nulls.
     */
    public static boolean isSameNonEmpty(String str1, String str2) {
        return !isEmpty(str1) && !isEmpty(str2) && str1.equals(str2);
    }

    public static boolean isNotEmpty(String str) {
        return str != null && !"".equals(str);
    }

    public static boolean isEmpty(String str) {
        return !isNotEmpty(str);
    }

    /**
     * Compares each entry for whole-string equality ignoring case, not substring containment. A
     * null src returns false, but a null array throws.
     */
    public static boolean containsIgnoreCase(String src, String[] strings) {
        boolean isContain = false;
        if (src != null) {
            for(int i = 0; i < strings.length; ++i) {
                if (src.equalsIgnoreCase(strings[i])) {
                    isContain = true;
                }
            }
        }

        return isContain;
    }

    /**
     * Removes at most one trailing comma, so "a,b,," becomes "a,b,". A null or empty input returns
     * "".
     */
    public static String removeTrailingComma(String returnStr) {
        if (isEmpty(returnStr)) {
            return "";
        } else {
            if (returnStr.length() > 0 && returnStr.endsWith(",")) {
                returnStr = returnStr.substring(0, returnStr.length() - 1);
            }

            return returnStr;
        }
    }

    public static String bufferToString(StringBuffer buffer) {
        return buffer == null ? "" : removeTrailingComma(buffer.toString());
    }

    public static boolean isSame(String text1, String text2) {
        return ObjectUtils.equal(text1, text2);
    }

    /**
     * Non-numeric text prints a trace and returns 0.0. A null argument makes parseDouble throw
     * NullPointerException, which is not caught here.
     */
    public static double toDouble(String text) {
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            value = 0.0D;
        }

        return value;
    }
}
