package cn.telvobex.feep.more;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.FEMainActivity;
import cn.telvobex.feep.userinfo.views.UserInfoActivity;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineTabTest {

    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws IOException {
        host.launch();
        host.setServer(StandInServer.start(0, null));
    }

    @After
    public void tearDown() {
        host.stopServices();
        StandInServer.stop();
    }

    @Test
    public void mineTabOpensTheProfileWithTheServersDetails() {
        host.login("admin", "admin123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView name = (TextView) bar.getChildAt(i).findViewById(R.id.tv_tab_name);
            if (main.getString(R.string.personal_title).equals(name.getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
        host.step();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1005").isVisible());

        main.findViewById(R.id.mine_user_info).performClick();
        UserInfoActivity profile = host.await(UserInfoActivity.class, 5000);
        RecyclerView list = (RecyclerView) profile.findViewById(R.id.userinfo_list);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            host.step();
        }
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
