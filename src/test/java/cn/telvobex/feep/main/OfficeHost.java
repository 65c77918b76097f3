package cn.telvobex.feep.main;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.addressbook.processor.AddressBookDownloadServices;
import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.collaboration.StandInOffice;
import cn.telvobex.feep.commonality.support.FunctionModuleLoader;
import cn.telvobex.feep.core.CoreConfig;

import com.renvetia.parksonline.standin.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Signs in to the server stand-in through the login screen, then hosts office screens.
 */
public class OfficeHost {

    public final AppHost host = new AppHost();
    public final StandInServer server;

    public OfficeHost() throws IOException {
        host.hostServices(false);
        host.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        server = StandInServer.start(0, null);
        host.setServer(server);
        host.login("admin", "admin123");
        assertTrue(CoreConfig.getDeviceHandler() != null);
    }

    public AppCompatActivity show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Loads the user's modules as the main screen does and waits for them. */
    public void loadModules() {
        boolean[] loaded = {false};
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new FunctionModuleLoader(main, new Handler(message -> loaded[0] = message.what == 3)).loadModules();
        until(() -> loaded[0]);
    }

    /** Runs the download as the main screen starts it and waits for its end state. */
    public int downloadAddressBook() {
        Robolectric.buildService(AddressBookDownloadServices.class).create().startCommand(0, 1);
        until(() -> CoreConfig.getDeviceHandler().getAddressBookState() >= 2);
        return CoreConfig.getDeviceHandler().getAddressBookState();
    }

    public static void until(BooleanSupplier condition) {
        for (int t = 0; t < 200 && !condition.getAsBoolean(); t++) {
            StandInOffice.step();
        }
        StandInOffice.step();
    }
}
