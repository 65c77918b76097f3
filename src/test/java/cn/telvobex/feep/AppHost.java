package cn.telvobex.feep;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.auth.views.NetIPSettingActivity;
import cn.telvobex.feep.more.GuideActivity;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric (paused looper): starts the activities the app starts, ends
 * those it finishes and hands results back, so the program runs its own chain of screens.
 */
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private boolean hostServices = true;

    /** Ends the services the app started, as the system does when the app goes. */
    public void stopServices() {
        long end = System.currentTimeMillis() + 10000;
        for (ServiceController<? extends Service> running : services.values()) {
            while (!shadowOf(running.get()).isStoppedBySelf() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            running.destroy();
        }
        services.clear();
    }

    /** Off: the services the app starts are left to the caller to run. */
    public void hostServices(boolean on) {
        hostServices = on;
    }

    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** From the login screen: enters the server's address in the settings screen and saves it. */
    public Activity setServer(StandInServer server) {
        Activity login = await(LoginActivity.class, 10000);
        login.findViewById(R.id.btnSetting).performClick();
        Activity settings = await(NetIPSettingActivity.class, 5000);
        ((EditText) settings.findViewById(R.id.etServerAddress)).setText(server.getHost());
        ((EditText) settings.findViewById(R.id.etServerPort)).setText(String.valueOf(server.getPort()));
        settings.findViewById(R.id.btnIPSubmit).performClick();
        return await(LoginActivity.class, 5000);
    }

    /**
     * Types the user and password and logs in; passes the first-run guide. Returns the screen that
     * follows, or the login screen once it shows a message.
     */
    public Activity login(String user, String password) {
        Activity login = await(LoginActivity.class, 5000);
        ((EditText) login.findViewById(R.id.etUsername)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btnLogin).performClick();
        for (long t = 0; t < 15000 && top() instanceof LoginActivity && ShadowToast.shownToastCount() == toasts; t += 60) {
            step();
        }
        if (top() instanceof GuideActivity) {
            top().findViewById(R.id.btnEnter).performClick();
            step();
        }
        return top();
    }

    public void open(Intent intent) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        intents.add(intent);
    }

    /** Runs the main looper a little and plays the host: starts what was started, ends what finished. */
    public void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                ActivityController<? extends Activity> controller = stack.remove(i);
                Intent started = intents.remove(i);
                boolean wasTop = i == stack.size();
                if (!activity.isDestroyed()) {
                    if (wasTop) {
                        controller.pause().stop();
                    }
                    controller.destroy();
                }
                if (wasTop && !stack.isEmpty()) {
                    try {
                        shadowOf(top()).receiveResult(started, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    } catch (RuntimeException notForResult) {
                    }
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
        }
        Intent service = hostServices ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() : null;
        if (service != null && service.getComponent() != null) {
            ServiceController<? extends Service> running = services.get(service.getComponent().getClassName());
            if (running == null || shadowOf(running.get()).isStoppedBySelf()) {
                try {
                    running = Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(service.getComponent().getClassName(), running);
            }
            running.withIntent(service).startCommand(0, 1);
        }
    }

    public void settle(long millis) {
        for (long t = 0; t < millis; t += 60) {
            step();
        }
    }

    public <T extends Activity> T await(Class<T> type, long millis) {
        for (long t = 0; t < millis; t += 60) {
            if (type.isInstance(top()) && !top().isFinishing()) {
                return type.cast(top());
            }
            step();
        }
        throw new AssertionError("waited for " + type.getSimpleName() + ", top is "
                + (top() == null ? "nothing" : top().getClass().getSimpleName())
                + "; last message: " + lastMessage());
    }

    /** Text of the latest toast, also when it is ToastUtil's own view. */
    public static String lastMessage() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView hint = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.toast_hint);
        return hint != null ? hint.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
