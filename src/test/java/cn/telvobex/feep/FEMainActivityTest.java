package cn.telvobex.feep;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvetia.function.app.AppDynamicFragment;
import cn.renvetia.function.asset.AssetDetailActivity;
import cn.renvetia.model.entity.vo.AppModule;
import cn.telvobex.feep.auth.views.CaptureActivity;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FEMainActivityTest {

    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws IOException {
        host.launch();
        host.setServer(StandInServer.start(0, null));
    }

    @After
    public void tearDown() {
        host.stopServices();
        AppHost.stopServer();
    }

    @Test
    public void tabs_switchBetweenApplicationAndContacts() {
        host.login("admin", "admin123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);

        clickTab(main, R.string.the_contact_title);
        Fragment contacts = main.getSupportFragmentManager().findFragmentByTag("1004");
        assertTrue(contacts.isVisible());

        clickTab(main, R.string.work_title);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1003").isVisible());
        assertFalse(contacts.isVisible());
    }

    @Test
    public void tabs_theOpenTabStandsOut() {
        host.login("admin", "admin123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        clickTab(main, R.string.the_contact_title);
        View open = AppHost.tab(main, R.string.the_contact_title);
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_bottom_bar);
        View other = AppHost.tab(main, R.string.message_title);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            if (tab != open) {
                assertEquals(labelColour(other), labelColour(tab));
                assertEquals(iconColour(other), iconColour(tab));
            }
        }
        assertNotEquals(labelColour(other), labelColour(open));
        assertNotEquals(iconColour(other), iconColour(open));
    }

    @Test
    public void tabs_showOnePageAfterRecreate() {
        host.login("admin", "admin123");
        host.await(FEMainActivity.class, 10000);
        FEMainActivity main = Robolectric.buildActivity(FEMainActivity.class).setup().recreate().get();
        int visible = 0;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            visible += page.isVisible() ? 1 : 0;
        }
        assertEquals(1, visible);
    }

    @Test
    public void tabs_followTheUsersBottomMenu() {
        host.login("lisi", "lisi123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        clickTab(main, R.string.work_title);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1003").isVisible());
        assertNull(AppHost.tab(main, R.string.the_contact_title));
    }

    @Test
    public void assetScan_resultReachesTheApplicationTab() {
        host.login("admin", "admin123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        clickTab(main, R.string.work_title);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppModule module = new AppModule();
        module.setYq(true);
        module.setHardCode("9_2");
        ((AppDynamicFragment) main.getSupportFragmentManager().findFragmentByTag("1003")).onModuleSelected(module);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "as-001"));
        assertEquals(AssetDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static int labelColour(View tab) {
        return ((TextView) tab.findViewById(R.id.tv_tab_name)).getCurrentTextColor();
    }

    private static int iconColour(View tab) {
        return ((BitmapDrawable) ((ImageView) tab.findViewById(R.id.iv_tab_icon)).getDrawable()).getBitmap().getPixel(12, 12);
    }

    private void clickTab(FEMainActivity main, int name) {
        AppHost.tab(main, name).performClick();
        host.step();
    }
}
