/*
 * Shows short toasts through one reused Toast instance, so a new message replaces the displayed
 * one instead of queueing behind it.
 */
package cn.renvetia.support.util;

import android.widget.Toast;

import cn.telvobex.feep.core.CoreConfig;

public class ToastUtils {

    private static Toast toast;

    public static void showToast(String s) {
        // Null or empty messages are ignored and show nothing.
        if (!StringUtils.isEmpty(s)) {
            if (toast == null) {
                toast = Toast.makeText(CoreConfig.getContext(), s, Toast.LENGTH_SHORT);
                toast.show();
            } else {
                toast.setText(s);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }
}
