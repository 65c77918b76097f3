package cn.telvobex.android.shared.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    public static Date parseDate(String text) {
        return parse(text);
    }

    public static Date parse(String text) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
