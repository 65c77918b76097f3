// Stand-in for squirtlez FRouter: registers route tables and opens a route's activity with the extras it declares; unknown routes go to the not-found callbacks.
package cn.squirtlez.frouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.squirtlez.frouter.annotations.RequestExtras;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FRouter {

    public interface RouteNotFoundCallback {
        void onRouteNotFound(String route);
    }

    private static final Map<String, Class<? extends Activity>> routes = new HashMap<>();
    private static final List<RouteNotFoundCallback> notFoundCallbacks = new ArrayList<>();

    private FRouter() {
    }

    public static synchronized void register(RouteTable... tables) {
        for (RouteTable table : tables) {
            table.handleActivityTable(routes);
        }
    }

    public static synchronized void addRouteNotFoundCallback(RouteNotFoundCallback callback) {
        notFoundCallbacks.add(callback);
    }

    public static boolean open(Context context, String route, Bundle extras) {
        Class<? extends Activity> target;
        List<RouteNotFoundCallback> callbacks;
        synchronized (FRouter.class) {
            target = routes.get(route);
            callbacks = new ArrayList<>(notFoundCallbacks);
        }
        if (target == null) {
            for (RouteNotFoundCallback callback : callbacks) {
                callback.onRouteNotFound(route);
            }
            return false;
        }
        Intent intent = new Intent(context, target);
        if (extras != null) {
            Bundle accepted = new Bundle(extras);
            RequestExtras requested = target.getAnnotation(RequestExtras.class);
            if (requested != null) {
                List<String> keys = Arrays.asList(requested.value());
                for (String key : extras.keySet()) {
                    if (!keys.contains(key)) {
                        accepted.remove(key);
                    }
                }
            }
            intent.putExtras(accepted);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
