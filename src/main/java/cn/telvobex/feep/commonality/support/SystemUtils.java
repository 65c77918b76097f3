/*
 * Two small static helpers: one reads the app's version name and the other shows the soft keyboard
 * for an EditText. Both go through platform services, and getVersionName needs CoreConfig's
 * context to be available.
 */
package cn.telvobex.feep.commonality.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.telvobex.feep.core.CoreConfig;

public class SystemUtils {

    public static String getVersionName() {
        // Stays null if the package manager cannot find this app's own package name.
        String versionName = null;
        PackageManager packageManager = CoreConfig.getContext().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(CoreConfig.getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static void showSoftInput(EditText editText) {
        setSoftInputVisible(true, editText);
    }

    /**
     * A null EditText is ignored. Showing passes the view itself, while hiding needs its window
     * token; both pass flags 0.
     */
    private static void setSoftInputVisible(boolean opened, EditText editText) {
        if (editText == null) {
            return;
        }

        Context context = editText.getContext();
        InputMethodManager inputMgr = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (opened) {
            inputMgr.showSoftInput(editText, 0);
        } else {
            inputMgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
