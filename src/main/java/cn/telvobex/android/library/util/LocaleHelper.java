/*
 * Reads the default JVM locale and reduces it to a small integer language code.
 */
package cn.telvobex.android.library.util;

import java.util.Locale;

public class LocaleHelper {


    /**
     * 根据手机系统当前语言返回语言类型 默认是0（中文）
     */
    public static int getLanguageType() {
        int type = 0;
        String language = getLanguage();
        String country = getCountry();
        if (language.equalsIgnoreCase("en")) {
            type = 2;  //英文
        } else if (language.equalsIgnoreCase("zh") && !country.equalsIgnoreCase("cn")) {
            type = 1;  //繁体
        }
        return type;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }
}
