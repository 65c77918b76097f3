package cn.telvobex.feep;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;
import cn.telvobex.android.protocol.entity.LoginRequest;
import cn.telvobex.android.protocol.entity.LoginResponse;
import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.auth.views.NetIPSettingActivity;
import cn.telvobex.feep.commonality.support.FunctionModuleLoader;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.WeakObjectCache;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.upload.UploadTask;
import cn.telvobex.feep.core.services.ServerProfileRepository;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.services.model.ServerAddress;
import cn.telvobex.feep.more.GuideActivity;
import cn.telvobex.feep.protocol.SessionProvider;
import cn.telvobex.feep.protocol.UserSessionStore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric (paused looper): starts the activities the app starts, ends
 * those it finishes and hands results back, so the program runs its own chain of screens. Its
 * static part signs in to the server stand-in directly and runs the looper for single screens.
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
                idle(1);
            }
            running.destroy();
        }
        services.clear();
    }

    /** Off: the services the app starts are left to the caller to run. */
    public void hostServices(boolean on) {
        hostServices = on;
    }

    /** Signs in as admin through the login screen against a new server stand-in; services are left to the caller. */
    public void signInOnScreen() throws IOException {
        hostServices(false);
        open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        setServer(StandInServer.start(0, null));
        login("admin", "admin123");
        assertTrue(CoreConfig.getUserSession() != null);
    }

    public static StandInServer signIn() throws IOException {
        return signIn(null);
    }

    /** As a test's rule: signs in before each test and stops the server stand-in after it. */
    public static class SignedIn extends ExternalResource {
        @Override
        protected void before() throws IOException {
            signIn();
        }

        @Override
        protected void after() {
            stopServer();
        }
    }

    /** Lets the app's requests in flight answer the screens of this test (at most 10 s). */
    public static void awaitCalls() {
        okhttp3.Dispatcher calls = NetworkManager.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            idle(1);
        }
        idle(10);
    }

    /** Lets the app's requests in flight answer (awaitCalls), then stops the server stand-in. */
    public static void stopServer() {
        try {
            awaitCalls();
        } catch (IllegalStateException notBuilt) {
            // this test built no network client
        }
        StandInServer.stop();
    }

    /** The server stand-in's own data as edit changes it, in a file of its own (for signIn). */
    public static String dataFile(UnaryOperator<String> edit) throws IOException {
        String data = new String(Files.readAllBytes(Paths.get(StandInServer.DEFAULT_DATA)), StandardCharsets.UTF_8);
        Path file = Files.createTempFile(Paths.get("target"), "standin", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, edit.apply(data).getBytes(StandardCharsets.UTF_8));
        return file.toString();
    }

    /** The same, with the data changed as JSON. */
    public static String jsonDataFile(Consumer<JsonObject> edit) throws IOException {
        return dataFile(text -> {
            JsonObject data = JsonParser.parseString(text).getAsJsonObject();
            edit.accept(data);
            return data.toString();
        });
    }

    /**
     * Starts the server stand-in (its own data or the given file) and signs in as admin as the login
     * screen leaves it: the network pointed at the stand-in, the user and server in CoreConfig.
     */
    public static StandInServer signIn(String dataFile) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        CoreConfig.setContext(app);
        CoreConfig.setSessionProvider(new SessionProvider());
        StandInServer server = StandInServer.start(0, dataFile);
        new NetworkManager.NetworkClientBuilder(app).setServerAddress(server.getHost())
                .setServerPort(String.valueOf(server.getPort())).setHttps(false).build();
        LoginRequest login = new LoginRequest();
        login.setUserName("admin");
        login.setPassword("admin123");
        AtomicReference<LoginResponse> answer = new AtomicReference<>();
        NetworkManager.getInstance().request(login, new ContentCallback<LoginResponse>() {
            @Override
            public void onCompleted(LoginResponse content) {
                answer.set(content);
            }
        });
        until(() -> answer.get() != null);
        assertEquals("0", answer.get().getErrorCode());
        UserSessionStore session = new UserSessionStore();
        session.setUserId(answer.get().getResult().getUserID());
        ServerAddress address = new ServerAddress();
        address.host = server.getHost();
        address.port = String.valueOf(server.getPort());
        session.setServiceInfo(address);
        CoreConfig.setUserSession(session);
        CoreConfig.setAccountProvider(new ServerProfileRepository() {
            @Override
            public String resolveAddress(String relative) {
                return address.getUrl() + relative;
            }

            @Override
            public ContactInfo2 getProfile(String userId) {
                return null;
            }

            @Override
            public List<ContactInfo2> getProfiles(List<String> ids) {
                return Collections.emptyList();
            }
        });
        return server;
    }

    /** Runs the main looper in 50 ms steps, giving the stand-in's threads time to answer. */
    public static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The main screen's bottom tab that carries the name, or null. */
    public static View tab(Activity main, int name) {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (main.getString(name).equals(((TextView) bar.getChildAt(i).findViewById(R.id.tv_tab_name)).getText().toString())) {
                return bar.getChildAt(i);
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (at least 500 steps or 20 s before giving up). */
    public static void until(Callable<Boolean> condition) {
        try {
            long end = System.currentTimeMillis() + 20000;
            for (int i = 0; (i < 500 || System.currentTimeMillis() < end) && !condition.call(); i++) {
                idle(1);
            }
            assertTrue(condition.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A screen on its own, loaded. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(10);
        return activity;
    }

    /** Opens the screen the given one started last, as the system would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return open(type(next), next);
    }

    /** Answers the contact picker the screen started last with one person, handed back under its request code. */
    public static void pickPerson(Activity screen, int requestCode, String userId, String name) {
        ContactInfo2 person = new ContactInfo2();
        person.userId = userId;
        person.name = name;
        WeakObjectCache.getInstance().put(requestCode, new ArrayList<>(Collections.singletonList(person)));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    /** Answers the file picker the screen started last with the file. */
    public static void pickFile(Activity screen, File file) {
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_local_file", new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    private static Class<? extends Activity> type(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the fragment in a bare activity, as its host screens do. */
    public static AppCompatActivity show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    public static <F extends android.app.Fragment> F show(F fragment) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The shown page of a pager of framework fragments, once its view exists. */
    public static <F extends android.app.Fragment> F visible(Activity activity, Class<F> type) {
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Touches the screen at the middle of the view, as a finger does: the window hands the touch to
     * the views lying there, so a click target that is empty or beside the view gets nothing.
     */
    public static void tap(View view) {
        assertTrue("nothing to touch", view != null);
        idle(2);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue("off screen at " + x + "," + y, x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle(2);
    }

    /**
     * Uploads the file to the server as the app uploads attachments (under the given attachment GUID,
     * with the given request) and returns the server's first attachment.
     */
    public static JsonObject upload(File file, String guid, RequestContent content) {
        FileRequestContent fileContent = new FileRequestContent();
        fileContent.setAttachmentGUID(guid);
        fileContent.setFiles(Collections.singletonList(file.getPath()));
        FileRequest request = new FileRequest();
        request.setRequestContent(content);
        request.setFileContent(fileContent);
        AtomicReference<String> answer = new AtomicReference<>();
        new UploadTask.Builder().setHost(NetworkManager.getInstance().getHost()).setRequest(request)
                .setFiles(fileContent.getFiles()).setClient(NetworkManager.getInstance().getOkHttpClient())
                .setListener(new HandlerTransferListener() {
                    @Override
                    public void updateProgress(long currentSize, long totalSize, boolean done) {
                    }

                    @Override
                    public void onSucceeded(String responseMessage) {
                        answer.set(responseMessage);
                    }
                }).build().run();
        until(() -> answer.get() != null);
        return new JsonParser().parse(answer.get()).getAsJsonObject().getAsJsonArray("attachments").get(0).getAsJsonObject();
    }

    /** The shown view whose text is the given one, or null. */
    public static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text that the layout puts next to the value: after it (1) or before it (-1). */
    public static String labelBeside(View value, int side) {
        ViewGroup pair = (ViewGroup) value.getParent();
        return ((TextView) pair.getChildAt(pair.indexOfChild(value) + side)).getText().toString();
    }

    /** Waits for the first page of the list and returns its rows. */
    public static List<?> rows(BaseRecyclerViewFragment fragment) {
        until(() -> !adapter(fragment).getItems().isEmpty());
        return adapter(fragment).getItems();
    }

    public static BaseRecyclerAdapter adapter(BaseRecyclerViewFragment fragment) {
        return (BaseRecyclerAdapter) fragment.getRecyclerView().getListView().getAdapter();
    }

    /** The list's row at the position, made and bound by the list's adapter. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row.itemView;
    }

    /** Loads the user's modules as the main screen does and waits for them. */
    public static void loadModules() {
        boolean[] loaded = {false};
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new FunctionModuleLoader(main, new Handler(message -> loaded[0] = message.what == 3)).loadModules();
        until(() -> loaded[0]);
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
        stack.add(Robolectric.buildActivity(type(intent), intent).setup());
        intents.add(intent);
    }

    /** Runs the main looper a little and plays the host: starts what was started, ends what finished. */
    public void step() {
        idle(1);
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
