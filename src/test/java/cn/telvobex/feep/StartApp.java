package cn.telvobex.feep;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.renvetia.function.app.AppDynamicFragment;
import cn.renvetia.function.app.module.ModuleIconMap;
import cn.renvetia.function.app.module.ModuleIntentFactory;
import cn.renvetia.model.entity.vo.AppModule;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.model.protocol.YqApplicationRequest;
import cn.renvetia.model.protocol.YqApplicationResponse;
import cn.telvobex.feep.commonality.bean.MenuInfo;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.TypedContentCallback;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.door.DoorServer;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The start command: runs the app as its host does, under Robolectric, from the manifest's
 * launcher, against the stand-in server on loopback; logs in with the given user and password,
 * opens the screen the target names and writes target/screens/TARGET.png and TARGET.txt.
 * Usage: StartApp USER PASSWORD TARGET [DATA_FILE]; TARGET is a tab (1001..1005), a park
 * section (0_009) or module code (9_1), an office module id (14), push:TYPE[:ID[:MSGID[:URL]]] (the push
 * SDK's "notification opened" broadcast with that type, id, message id and url), or
 * am:CLASS[:KEY=VALUE,...] (that activity started directly with those string extras, as "adb shell
 * am start" does; a fragment class is shown in a bare activity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    private final AppHost host = new AppHost();

    public static void main(String[] args) {
        if (args.length < 3) {
            System.err.println("usage: StartApp USER PASSWORD TARGET [DATA_FILE]");
            System.exit(2);
        }
        System.setProperty("start.user", args[0]);
        System.setProperty("start.password", args[1]);
        System.setProperty("start.target", args[2]);
        if (args.length > 3) {
            System.setProperty(StandInServer.DATA_PROPERTY, args[3]);
        }
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String target = System.getProperty("start.target");
        StandInServer server = StandInServer.start(0, null);
        DoorServer doors = DoorServer.start(0, null);
        System.setProperty("watchdog.server", doors.baseUrl());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        placeDevice();
        try {
            host.launch();
            host.setServer(server);
            host.login(System.getProperty("start.user"), System.getProperty("start.password"));
            FEMainActivity main = host.await(FEMainActivity.class, 10000);
            host.settle(2000);
            openTarget(main, target);
            host.settle(3000);
            capture(host.top(), target.replace('/', '_'));
        } finally {
            StandInServer.stop();
            doors.stop();
        }
    }

    /** GPS on and a fix at the stand-in map's first place (-Dstart.location=LAT,LNG moves it). */
    private static void placeDevice() {
        String[] at = System.getProperty("start.location", "22.371993,113.574035").split(",");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(at[0].trim()));
        fix.setLongitude(Double.parseDouble(at[1].trim()));
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(manager).simulateLocation(fix);
    }

    private void openTarget(FEMainActivity main, String target) throws Exception {
        if (target.startsWith("am:")) {
            String[] parts = target.split(":", 3);
            Class<?> type = Class.forName(parts[1]);
            boolean fragment = Fragment.class.isAssignableFrom(type);
            android.content.Intent intent = new android.content.Intent(main,
                    fragment ? android.support.v7.app.AppCompatActivity.class : type);
            for (String extra : parts.length > 2 ? parts[2].split(",") : new String[0]) {
                String[] pair = extra.split("=", 2);
                intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
            }
            host.open(intent);
            if (fragment) {
                ((android.support.v7.app.AppCompatActivity) host.top()).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, (Fragment) type.newInstance()).commitNow();
            }
            return;
        }
        if (target.startsWith("push:")) {
            String[] parts = target.split(":", 5);
            com.google.gson.JsonObject extras = new com.google.gson.JsonObject();
            extras.addProperty("type", parts[1]);
            if (parts.length > 2) {
                extras.addProperty("id", parts[2]);
            }
            if (parts.length > 3) {
                extras.addProperty("msgId", parts[3]);
            }
            if (parts.length > 4) {
                extras.addProperty("url", parts[4]);
            }
            android.content.Intent push = new android.content.Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
            push.addCategory(main.getPackageName());
            push.putExtra(JPushInterface.EXTRA_EXTRA, extras.toString());
            main.sendBroadcast(push);
            return;
        }
        if (target.matches("100[1-5]")) {
            showTab(main, target);
            return;
        }
        if (target.matches("0_\\d{3}|ga_001|tsxz_001")) {
            YqModuleVO section = findSection(target);
            if (section.getSubModuleList() != null) {
                for (AppModule module : section.getSubModuleList()) {
                    module.setName(module.getSubName());
                    module.setHardCode(module.getSubCode());
                    module.setResource(ModuleIconMap.getIconResId(module.getSubCode()));
                    module.setYq(true);
                }
            }
            android.content.Intent intent = ModuleIntentFactory.createIntent(main, section);
            if (intent == null) {
                showTab(main, "1003");
                host.step();
                ViewGroup container = (ViewGroup) main.findViewById(R.id.main_container);
                android.support.v7.widget.RecyclerView list = AppHost.find(container, android.support.v7.widget.RecyclerView.class);
                for (int p = 0; p < list.getAdapter().getItemCount()
                        && !clickSection(container, section.getModule()); p++) {
                    list.scrollToPosition(p);
                    host.step();
                }
                return;
            }
            main.startActivity(intent);
            return;
        }
        showTab(main, "1003");
        host.step();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("1003");
        AppModule module = new AppModule();
        if (target.matches("\\d+")) {
            module.setYq(false);
            module.setMenuId(Integer.parseInt(target));
        } else {
            module.setYq(true);
            module.setHardCode(target);
            module.setName(moduleName(target));
        }
        ((AppDynamicFragment) fragment).onModuleSelected(module);
    }

    private void showTab(FEMainActivity main, String menuType) {
        for (MenuInfo menu : ModuleRegister.getInstance().getBottomMenus()) {
            if (menuType.equals(menu.mainMenuType)) {
                clickText((ViewGroup) main.findViewById(R.id.main_bottom_bar), menu.getName());
                return;
            }
        }
        throw new AssertionError("tab " + menuType + " is not in the user's bottom menu");
    }

    private YqModuleVO findSection(String code) {
        for (YqModuleVO vo : sections()) {
            if (code.equals(vo.DirectedUrl)) {
                return vo;
            }
        }
        throw new AssertionError("no section " + code + " in the server's YqApplicationRequest answer");
    }

    private String moduleName(String code) {
        if (code.matches("\\d+_\\d+") && code.length() < 7) {
            String[] parts = code.split("_");
            code = String.format("%03d_%03d", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) + 1);
        }
        for (YqModuleVO vo : sections()) {
            if (vo.getSubModuleList() != null) {
                for (AppModule module : vo.getSubModuleList()) {
                    if (code.equals(module.getSubCode())) {
                        return module.getSubName();
                    }
                }
            }
        }
        return null;
    }

    private List<YqModuleVO> sections() {
        AtomicReference<YqApplicationResponse> answer = new AtomicReference<>();
        NetworkManager.getInstance().request(new YqApplicationRequest(),
                new TypedContentCallback<YqApplicationResponse>(YqApplicationResponse.class) {
                    @Override
                    public void handleContent(YqApplicationResponse response) {
                        answer.set(response);
                    }
                });
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            host.step();
        }
        return answer.get() != null && answer.get().getList() != null ? answer.get().getList() : new ArrayList<YqModuleVO>();
    }

    private void clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            TextView name = (TextView) child.findViewById(R.id.tv_tab_name);
            if (name != null && text.equals(name.getText().toString())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    private boolean clickSection(ViewGroup group, String name) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && name.equals(((TextView) child).getText().toString())) {
                group.findViewById(R.id.item_in).performClick();
                return true;
            }
            if (child instanceof ViewGroup && clickSection((ViewGroup) child, name)) {
                return true;
            }
        }
        return false;
    }

    private void capture(Activity activity, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            out.println(activity.getClass().getName());
            if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
                out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            dump(root, 0, out);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + " -> " + new File(dir, name + ".png").getPath());
    }

    private void dump(View view, int depth, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
