package cn.telvobex.feep.location;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import cn.telvobex.android.protocol.entity.ListRequest;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.StringCallback;
import cn.telvobex.feep.location.service.LocationService;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationServiceTest {

    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        AppHost.signIn();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        PreferenceHelper.put("USER_ID", "u001");
        PreferenceHelper.put("LOCATION_LOCUS_IS_REPORT", true);
    }

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    private void startReport() {
        Intent intent = new Intent(app, LocationService.class).putExtra("actionCode", 102);
        Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void insideTheWindowTheDeviceFixIsUploadedWithItsPlace() throws Exception {
        AppHost.stopServer();
        AppHost.signIn(AppHost.jsonDataFile(data -> {
            data.getAsJsonObject("records").getAsJsonArray("LocationLocus").get(0).getAsJsonObject().getAsJsonArray("workingTimes")
                    .get(0).getAsJsonObject().addProperty("serviceTime", "2026-12-17 12:00:00");
            data.getAsJsonObject("writes").getAsJsonObject("LocationRequest").remove("unless");
        }));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.3709);
        fix.setLongitude(113.5749);
        shadowOf(manager).simulateLocation(fix);
        startReport();
        // the first fix is out once the next is due (five minutes on); its upload ends before the history is asked
        AppHost.until(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 60000);
        AppHost.awaitCalls();

        ListRequest history = new ListRequest();
        history.setRequestType(FEEnum.ListRequestType.ListRequestTypeLocationHistory);
        AtomicReference<String> answer = new AtomicReference<>();
        NetworkManager.getInstance().sendRequest(history, new StringCallback() {
            @Override
            public void onCompleted(String response) {
                answer.set(response);
            }
        });
        AppHost.until(() -> answer.get() != null);
        assertNull(alarms.peekNextScheduledAlarm());
        assertTrue(answer.get(), answer.get().contains("\"address\":\"金凤路5号\",\"sendType\":\"3\",\"latitude\":\"22.3709\""));
        assertTrue(answer.get(), answer.get().contains("\"name\":\"园区服务中心\""));
    }

    @Test
    public void workingHoursScheduleTheReportAtTheWindowStart() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        long before = System.currentTimeMillis();
        startReport();
        AppHost.until(() -> alarms.peekNextScheduledAlarm() != null);
        long after = System.currentTimeMillis();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // the window opens one hour after the server time the stand-in reports, on the clock the service read between before and after
        long start = alarm.getTriggerAtMs() - Duration.ofHours(1).toMillis();
        assertTrue(before + " <= " + start + " <= " + after, before <= start && start <= after);
    }

    @Test
    public void withoutLocationPermissionThePermissionScreenOpens() {
        startReport();
        // the screen opens five seconds after the working hours arrive
        AppHost.until(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertNull(alarms.peekNextScheduledAlarm());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LocationPermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void reportSwitchedOffLoadsNothing() {
        PreferenceHelper.put("LOCATION_LOCUS_IS_REPORT", false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        startReport();
        AppHost.idle(300);

        assertNull(alarms.peekNextScheduledAlarm());
    }
}
