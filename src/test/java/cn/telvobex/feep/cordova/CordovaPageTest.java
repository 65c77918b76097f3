package cn.telvobex.feep.cordova;

import android.content.Intent;

import cn.telvobex.android.protocol.model.Module;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.data.model.CoreItem;
import cn.telvobex.feep.cordova.view.CordovaJsBridge;
import cn.telvobex.feep.cordova.view.VoteActivity;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = FEApplication.class)
public class CordovaPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.signIn();
        ModuleRegister.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    private VoteActivity open(CoreItem item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteActivity.class)
                .putExtra("cordova_show_info", JsonHelper.getInstance().toJson(item));
        return AppHost.open(VoteActivity.class, intent);
    }

    @Test
    public void aPushedVoteOpensTheModulePageOfThatVote() {
        Module vote = JsonHelper.getInstance().fromJson("{\"id\":\"36\",\"name\":\"投票\",\"url\":\"/zhyq/mobile/vote.jsp\"}", Module.class);
        ModuleRegister.getInstance().updateModules(Collections.singletonList(vote), null);
        CoreItem item = new CoreItem();
        item.path = "v7";
        item.name = "msg-3";
        item.status = 36;

        VoteActivity page = open(item);

        assertEquals("http://" + server.getHost() + ":" + server.getPort() + "/zhyq/mobile/vote.jsp?businessId=v7&messageId=msg-3",
                shadowOf(page.<CordovaJsBridge>findViewById(R.id.cordovaView)).getLastLoadedUrl());
    }

    @Test
    public void aModuleTheServerDidNotInstallClosesWithAMessage() {
        ModuleRegister.getInstance().updateModules(Collections.<Module>emptyList(), null);
        CoreItem item = new CoreItem();
        item.menuId = 36;

        VoteActivity page = open(item);

        assertTrue(page.isFinishing());
        assertEquals(page.getString(R.string.not_open_Interface), AppHost.lastMessage());
    }
}
