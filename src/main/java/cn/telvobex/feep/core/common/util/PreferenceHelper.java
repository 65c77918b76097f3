/*
 * Static wrapper over one private SharedPreferences file named User_Preferences, opened lazily
 * from the app context on first use. Values are stored and read according to their runtime type,
 * which is limited to Integer, String, Boolean and Long.
 */
package cn.telvobex.feep.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.telvobex.feep.core.CoreConfig;

public class PreferenceHelper {

    /**
     * Cached after the first access, so CoreConfig must already hold a context before any call.
     */
    private static SharedPreferences preferences;

    public static void put(String k, Object v) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // A value of any other type, or null, matches no branch, and commit then writes nothing
        // new.
        if (v instanceof Integer) {
            editor.putInt(k, (Integer) v);
        } else if (v instanceof String) {
            editor.putString(k, (String) v);
        } else if (v instanceof Boolean) {
            editor.putBoolean(k, (Boolean) v);
        } else if (v instanceof Long) {
            editor.putLong(k, (Long) v);
        }

        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * The default's type picks the getter: for example, get("count", 0) reads an int. A null or
     * unsupported default returns null. A stored value of a different type makes the getter throw
     * ClassCastException.
     */
    public static <T> T get(String k, T defaultValue) {
        SharedPreferences preferences = getPreferences();
        if (defaultValue instanceof Integer) {
            int v = (Integer) defaultValue;
            int value = preferences.getInt(k, v);
            return (T) new Integer(value);
        } else if (defaultValue instanceof String) {
            String v = (String) defaultValue;
            return (T) preferences.getString(k, v);
        } else if (defaultValue instanceof Boolean) {
            boolean v = (Boolean) defaultValue;
            boolean value = preferences.getBoolean(k, v);
            return (T) new Boolean(value);
        } else if (defaultValue instanceof Long) {
            long v = (Long) defaultValue;
            long value = preferences.getLong(k, v);
            return (T) new Long(value);
        }

        return null;
    }

    public static boolean contains(String k) {
        SharedPreferences preferences = getPreferences();
        return preferences.contains(k);
    }

    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = CoreConfig.getContext().getSharedPreferences("User_Preferences", Context.MODE_PRIVATE);
        }

        return preferences;
    }

}
