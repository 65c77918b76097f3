package cn.telvobex.feep.location.util;

import android.icu.text.Transliterator;

/**
 * Latin spelling (pinyin for Chinese characters) of a name, used for the index letter of person
 * lists.
 */
public class PinyinHelper {
    private static PinyinHelper instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) instance = new PinyinHelper();
        return instance;
    }

    public String getPinyin(String text) {
        if (text == null) return "";
        return transliterator.transliterate(text).trim();
    }
}
