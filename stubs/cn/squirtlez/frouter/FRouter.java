// Stand-in for squirtlez FRouter: registers route tables and not-found callbacks.
package cn.squirtlez.frouter;

import android.app.Activity;

import java.util.ArrayList;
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
}
