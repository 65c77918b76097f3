package cn.telvobex.feep;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
        StandInServer.stop();
    }

    @Test
    public void tabs_switchBetweenApplicationAndContacts() {
        host.login("admin", "admin123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        Fragment application = main.getSupportFragmentManager().findFragmentByTag("1003");
        assertTrue(application.isVisible());

        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView name = (TextView) bar.getChildAt(i).findViewById(R.id.tv_tab_name);
            if (name.getText().toString().equals(main.getString(R.string.the_contact_title))) {
                bar.getChildAt(i).performClick();
            }
        }
        host.step();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1004").isVisible());
        assertFalse(application.isVisible());
    }

    @Test
    public void tabs_followTheUsersBottomMenu() {
        host.login("lisi", "lisi123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("1004"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1003").isVisible());
    }
}
