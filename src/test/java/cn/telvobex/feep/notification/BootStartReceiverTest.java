package cn.telvobex.feep.notification;

import android.app.Application;
import android.content.Intent;

import cn.telvobex.feep.location.service.LocationService;
import cn.telvobex.feep.notification.service.BoostStartService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BootStartReceiverTest {

    @Test
    public void bootResumesTheLocationReport() {
        Application app = RuntimeEnvironment.getApplication();
        new BootStartReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent boot = shadowOf(app).getNextStartedService();
        assertEquals(BoostStartService.class.getName(), boot.getComponent().getClassName());

        Robolectric.buildService(BoostStartService.class, boot).create().startCommand(0, 1);
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), report.getComponent().getClassName());
        assertEquals(102, report.getIntExtra("actionCode", -1));
    }
}
