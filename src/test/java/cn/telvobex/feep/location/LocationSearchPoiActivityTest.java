package cn.telvobex.feep.location;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.location.adapter.LocationRecordAdapter;
import cn.telvobex.feep.location.views.LocationSearchPoiActivity;

import com.renvetia.parksonline.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationSearchPoiActivityTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    private ActivityController<LocationSearchPoiActivity> screen;

    /**
     * The screen's sign clock lays it out each second, also in a later test's setup before its
     * application exists; the screen is destroyed, which stops it, once no answer can restart it.
     */
    @After
    public void tearDown() {
        AppHost.stopServer();
        screen.destroy();
    }

    @Test
    public void aKeywordFindsPlacesNearTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.3721);
        fix.setLongitude(113.5741);
        shadowOf(manager).simulateLocation(fix);
        screen = Robolectric.buildActivity(LocationSearchPoiActivity.class,
                new Intent(app, LocationSearchPoiActivity.class).putExtra("location_type", 605)).setup();
        LocationSearchPoiActivity search = screen.get();
        AppHost.idle(10);

        ((EditText) search.findViewById(R.id.etSearch)).setText("食堂");
        RecyclerView list = search.findViewById(R.id.locationListView);
        AppHost.until(() -> list.getAdapter().getItemCount() > 0);

        assertEquals("园区员工食堂", ((LocationRecordAdapter) list.getAdapter()).getPoiWrapper(0).poiItem.getTitle());
    }
}
