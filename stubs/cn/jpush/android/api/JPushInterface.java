// Stand-in for the JPush push SDK's JPushInterface (cn.jpush.android.api): no push service is reachable here, so nothing
// registers and nothing arrives from a server; an opened push is the SDK's broadcast
// (action and extra named below) that the device would deliver.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
