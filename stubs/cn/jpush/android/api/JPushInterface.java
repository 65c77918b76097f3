// Stand-in for the JPush push SDK's JPushInterface (cn.jpush.android.api): no push service is reachable here, so nothing registers.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
