package cn.telvobex.feep.core.premission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.telvobex.feep.core.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    public interface PermissionDeniedCallback {
        void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults, String appName);
    }

    private final Object host;
    private String[] permissions = new String[0];
    private String rationale;
    private int requestCode;

    private PermissionHelper(Object host) {
        this.host = host;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public static PermissionHelper with(android.app.Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    public static PermissionHelper with(android.support.v4.app.Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    public PermissionHelper permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionHelper rationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionHelper rationaleMessage(String rationale) {
        return rationale(rationale);
    }

    public PermissionHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        request();
    }

    public void request() {
        Activity activity = activityOf(host);
        final List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission)) denied.add(permission);
        }
        if (denied.isEmpty()) {
            invokeGranted(host, requestCode);
            return;
        }
        boolean showRationale = false;
        for (String permission : denied) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (showRationale && rationale != null) {
            new PermissionDialog.PermissionDialogBuilder(activity)
                    .setMessage(rationale)
                    .setConfirmText(activity.getString(R.string.core_btn_positive))
                    .setConfirmListener(v -> requestPermissions(denied))
                    .build()
                    .show();
        } else {
            requestPermissions(denied);
        }
    }

    private void requestPermissions(List<String> denied) {
        String[] array = denied.toArray(new String[0]);
        if (host instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) host).requestPermissions(array, requestCode);
        } else if (host instanceof android.app.Fragment) {
            ((android.app.Fragment) host).requestPermissions(array, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) host, array, requestCode);
        }
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context, String permission) {
        return isPermissionGranted(context, permission);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) return false;
        }
        return true;
    }

    public static void onRequestPermissionsResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        handleResultWithCallback(host, requestCode, permissions, grantResults, null);
    }

    public static void handleResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        handleResultWithCallback(host, requestCode, permissions, grantResults, null);
    }

    public static void handlePermissionResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        handleResultWithCallback(host, requestCode, permissions, grantResults, null);
    }

    public static void handleResultWithCallback(Object host, int requestCode, String[] permissions, int[] grantResults,
                                                PermissionDeniedCallback callback) {
        if (grantResults.length == 0) return;
        String deniedPermission = null;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermission = permissions[i];
                break;
            }
        }
        if (deniedPermission == null) {
            invokeGranted(host, requestCode);
            return;
        }
        final Activity activity = activityOf(host);
        if (activity == null) return;
        String appName = activity.getString(R.string.app_name);
        if (callback != null) callback.onPermissionDenied(requestCode, permissions, grantResults, appName);
        new PermissionDialog.PermissionDialogBuilder(activity)
                .setMessage(PermissionMessages.getFailureMessage(activity, deniedPermission))
                .setDefaultText(activity.getString(R.string.permission_text_i_know))
                .setConfirmText(activity.getString(R.string.permission_text_go_setting))
                .setConfirmListener(v -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null))))
                .build()
                .show();
    }

    private static Activity activityOf(Object host) {
        if (host instanceof Activity) return (Activity) host;
        if (host instanceof android.support.v4.app.Fragment) return ((android.support.v4.app.Fragment) host).getActivity();
        if (host instanceof android.app.Fragment) return ((android.app.Fragment) host).getActivity();
        return null;
    }

    private static void invokeGranted(Object host, int requestCode) {
        for (Class<?> type = host.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                PermissionGranted granted = method.getAnnotation(PermissionGranted.class);
                if (granted != null && granted.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(host);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }
}
