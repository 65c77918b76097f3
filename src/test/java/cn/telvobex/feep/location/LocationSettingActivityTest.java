package cn.telvobex.feep.location;

import android.app.Application;
import android.content.Intent;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.location.bean.SignStatus;
import cn.telvobex.feep.location.util.LocationStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationSettingActivityTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void openedFromSignInKeepsTheCustomAddressSetting() {
        SignStatus status = new SignStatus();
        status.isCustom = true;
        status.isFinish = true;
        LocationStore.getInstance().saveCurrentLocation(status);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), LocationSettingActivity.class)
                .putExtra("IS_LOCATION_SIGN_TIME", true);
        Robolectric.buildActivity(LocationSettingActivity.class, start).setup().destroy();

        assertTrue(LocationStore.getInstance().loadCurrentLocation().isCustom);
    }
}
