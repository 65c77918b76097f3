package cn.telvobex.feep.schedule.utils;

import android.text.Html;
import android.text.TextUtils;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.PreferenceHelper;

/**
 * Calendar sync settings and the plain text of a schedule's HTML body.
 */
public class ScheduleSyncUtil {

    public static String stripHtml(String html) {
        if (TextUtils.isEmpty(html)) return "";
        return Html.fromHtml(html).toString().trim();
    }

    public static Boolean isAutoSyncEnabled() {
        String userId = CoreConfig.getUserSession().getUserId();
        return !TextUtils.isEmpty(userId) && PreferenceHelper.get(userId, false);
    }

    public static boolean isCalendarSyncHidden() {
        return isAutoSyncEnabled();
    }
}
