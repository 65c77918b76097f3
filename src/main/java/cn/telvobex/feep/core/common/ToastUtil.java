/*
 * Shows short text messages through one lazily built Toast with a custom layout. Both overloads
 * create it on first use from CoreConfig's context, write the message into the layout's toast_hint
 * TextView and call show(). Because the Toast is reused, a new message replaces the text of the
 * current one rather than stacking another toast.
 */
package cn.telvobex.feep.core.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.R;

public class ToastUtil {

    /**
     * Shared by both overloads and never reset, so it lasts for the process and keeps the context
     * it was first built with.
     */
    private static Toast toast;

    public static void showToast(String text) {
        // A null or empty string is dropped without showing anything.
        if (TextUtils.isEmpty(text)) return;

        if (toast == null) {
            Context context = CoreConfig.getContext();
            toast = new Toast(context);
            toast.setView(LayoutInflater.from(context).inflate(R.layout.core_view_toast, null));
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        TextView toastHint = (TextView) toast.getView().findViewById(R.id.toast_hint);
        toastHint.setText(text);
        toast.show();
    }

    /**
     * The context is fetched before the null check because it is also needed to resolve resId; an
     * unknown id makes getString throw Resources.NotFoundException.
     */
    public static void showToast(int resId) {
        Context context = CoreConfig.getContext();
        if (toast == null) {
            toast = new Toast(context);
            toast.setView(LayoutInflater.from(context).inflate(R.layout.core_view_toast, null));
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        TextView toastHint = (TextView) toast.getView().findViewById(R.id.toast_hint);
        toastHint.setText(context.getString(resId));
        toast.show();
    }
}
