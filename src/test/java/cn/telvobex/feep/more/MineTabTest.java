package cn.telvobex.feep.more;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.FEMainActivity;
import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.commonality.help.HelpCollaborationActivity;
import cn.telvobex.feep.commonality.help.HelpWebView;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.userinfo.views.UserInfoActivity;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        AppHost.stopServer();
    }

    @Test
    public void firstLoginShowsTheGuideBeforeTheMainScreen() {
        PreferenceHelper.put("GUIDE_STATE", 0);
        host.login("admin", "admin123");
        host.await(FEMainActivity.class, 10000);
        assertEquals(1, (int) PreferenceHelper.get("GUIDE_STATE", 0));
    }

    @Test
    public void settingsLogoutForgetsTheFingerprintChoiceAndReturnsToLogin() {
        FEMainActivity main = openMineTab();
        PreferenceHelper.put("fingerprint_identifier", true);
        main.findViewById(R.id.mine_settings).performClick();
        host.await(SettingActivity.class, 5000).findViewById(R.id.btnLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        host.await(LoginActivity.class, 10000);
        assertFalse(PreferenceHelper.get("fingerprint_identifier", true));
    }

    @Test
    public void theGuideKeepsItsImagesWhenRecreated() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent().putExtra("Category", 2))
                .setup().recreate().get();
        host.step();
        assertNotNull(((ImageView) guide.findViewById(R.id.use_guide_img)).getDrawable());
    }

    @Test
    public void helpTopicShowsItsImage() {
        FEMainActivity main = openMineTab();
        main.findViewById(R.id.mine_help).performClick();
        ListView pages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        pages.performItemClick(null, 1, 1);
        host.await(HelpCollaborationActivity.class, 5000).findViewById(R.id.help_collaboration_2).performClick();
        WebView image = host.await(HelpWebView.class, 5000).findViewById(R.id.webview_layout);
        assertEquals("http://www.help-docs.example/yf/hy.png", shadowOf(image).getLastLoadedUrl());
    }

    private FEMainActivity openMineTab() {
        host.login("admin", "admin123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        AppHost.tab(main, R.string.personal_title).performClick();
        host.step();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1005").isVisible());
        return main;
    }

    @Test
    public void mineTabOpensTheProfileWithTheServersDetails() {
        FEMainActivity main = openMineTab();
        assertEquals("园区管理办", ((TextView) main.findViewById(R.id.mine_department)).getText().toString());

        main.findViewById(R.id.mine_user_info).performClick();
        UserInfoActivity profile = host.await(UserInfoActivity.class, 5000);
        RecyclerView list = (RecyclerView) profile.findViewById(R.id.userinfo_list);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            host.step();
        }
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
