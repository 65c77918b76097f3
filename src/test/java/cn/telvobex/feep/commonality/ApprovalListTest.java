package cn.telvobex.feep.commonality;

import android.support.design.widget.TabLayout;

import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ApprovalListTest {

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    @Test
    public void theServersCollaborationListsBecomeTabs() throws Exception {
        new AppHost().signInOnScreen();
        AppHost.loadModules();
        ApprovalCollaborationListActivity list = Robolectric.buildActivity(ApprovalCollaborationListActivity.class).setup().get();
        TabLayout tabs = (TabLayout) list.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(list.getString(R.string.approval_todo), tabs.getTabAt(0).getText().toString());
        assertEquals(list.getString(R.string.approval_sended), tabs.getTabAt(2).getText().toString());
    }
}
