package cn.telvobex.feep.location;

import android.app.Application;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.location.contract.SignStateManager;
import cn.telvobex.feep.location.presenter.WorkingTimePresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkingTimePresenterTest {

    private final List<String> calls = new ArrayList<>();

    private final SignStateManager.SignStateCallback callback = new SignStateManager.SignStateCallback() {
        public void startLocation() { calls.add("startLocation"); }
        public void startLocationService() { calls.add("startLocationService"); }
        public void showLocationHint() { calls.add("showLocationHint"); }
        public void onSignStarted() { calls.add("onSignStarted"); }
        public void setSignButtonEnabled() { calls.add("setSignButtonEnabled"); }
        public void setSearchKeyword(String serviceTime) { calls.add("serviceTime " + serviceTime); }
    };

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void workingTimeLoadsTheSignPlaceAndStartsTheClock() {
        WorkingTimePresenter state = new WorkingTimePresenter(RuntimeEnvironment.getApplication(), callback);
        state.loadLocus(604);
        AppHost.until(() -> calls.contains("setSignButtonEnabled"));

        assertEquals("[onSignStarted, showLocationHint, serviceTime 2026-12-17 09:00:00, setSignButtonEnabled]", calls.toString());
        assertEquals("园区服务中心", state.getPname());
        assertEquals(300, state.getRange());
        assertEquals(22.5401, state.getCenter().latitude, 0.0001);
        assertFalse(state.isOutside());
        assertTrue(state.needsConfirm());
        assertTrue(state.isTimeLimited());
        assertFalse(state.checkRange(120f, 604));
    }

    @Test
    public void aFailedLoadStillStartsLocation() {
        AppHost.stopServer();
        WorkingTimePresenter state = new WorkingTimePresenter(RuntimeEnvironment.getApplication(), callback);
        state.loadLocus(604);
        AppHost.until(() -> calls.contains("startLocation"));

        assertFalse(state.needsConfirm());
    }

    @Test
    public void aForcedSignAlsoStartsTheLocationService() {
        WorkingTimePresenter state = new WorkingTimePresenter(RuntimeEnvironment.getApplication(), callback);
        state.loadLocus(602);
        AppHost.until(() -> calls.contains("startLocationService"));

        assertTrue(calls.contains("startLocationService"));
        assertTrue(state.isSignable());
    }
}
