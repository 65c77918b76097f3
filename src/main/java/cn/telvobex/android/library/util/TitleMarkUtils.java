/*
 * Detects and removes the Chinese title marks 《 》 around a string.
 */
package cn.telvobex.android.library.util;

import android.text.TextUtils;

public class TitleMarkUtils {

    public static boolean isWrappedInTitleMarks(String bookName) {
        if (TextUtils.isEmpty(bookName)) return false;

        StringBuilder builder = new StringBuilder(bookName);

        int startIndex = builder.indexOf("《");
        int endIndex = builder.indexOf("》");
        // True only when the first 《 opens the string and the first 》 ends it, so "《a》b》" gives
        // false.
        return startIndex == 0 && endIndex == builder.length() - 1;
    }

    public static String stripTitleMarks(String bookName){
        StringBuilder builder = new StringBuilder(bookName);

        int startIndex = builder.indexOf("《");
        // The close mark is searched after the open one, and only the text between the first pair
        // is kept: "x《y》z" gives "y"; without a pair the input comes back unchanged.
        int endIndex = builder.indexOf("》", startIndex + 1);

        if (startIndex > -1 && endIndex > -1){
            return builder.substring(startIndex + 1, endIndex);
        }
        return bookName;
    }
}
