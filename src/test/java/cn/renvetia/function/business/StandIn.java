package cn.renvetia.function.business;

import android.app.Activity;
import android.app.Fragment;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.base.ParkServer;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.standin.server.StandInServer;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The server stand-in with an admin session (ParkServer), and the investment screens' lists.
 */
public final class StandIn {

    private StandIn() {
    }

    public static StandInServer start() throws Exception {
        return ParkServer.startAndLogin();
    }

    public static void stop() {
        StandInServer.stop();
    }

    /**
     * Shows the fragment in a bare activity, as its host screens do.
     */
    public static <F extends Fragment> F show(F fragment) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Waits for the first page of the list and returns its rows.
     */
    public static List<?> rows(final BaseRecyclerViewFragment fragment) throws Exception {
        until(() -> !adapter(fragment).getItems().isEmpty());
        return adapter(fragment).getItems();
    }

    public static BaseRecyclerAdapter adapter(BaseRecyclerViewFragment fragment) {
        return (BaseRecyclerAdapter) fragment.getRecyclerView().getListView().getAdapter();
    }

    /**
     * Runs the main looper until the condition holds (the stand-in answers on its own threads).
     */
    public static void until(final Callable<Boolean> condition) {
        ParkServer.idleUntil(() -> {
            try {
                return condition.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
