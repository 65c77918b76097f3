package cn.telvobex.feep.commonality;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.commonality.list.MenuListFragment;

import com.renvetia.parksonline.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    @Test
    public void aListScreenRecreatedAfterRotationLoadsItsTabsAgain() throws Exception {
        new AppHost().signInOnScreen();
        AppHost.loadModules();
        ActivityController<ApprovalCollaborationListActivity> screen = Robolectric.buildActivity(ApprovalCollaborationListActivity.class).setup();
        screen.recreate();
        RecyclerView todo = null;
        for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof MenuListFragment && ((MenuListFragment) page).getListTypeValue() == 0) {
                todo = page.getView().findViewById(R.id.recyclerView);
            }
        }
        RecyclerView rows = todo;
        AppHost.until(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("关于采购办公设备的请示", ((TextView) AppHost.row(rows, 0).findViewById(R.id.tvApprovalItemTitle)).getText().toString());
    }
}
