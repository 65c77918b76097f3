package cn.renvetia.function.app;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import cn.renvetia.function.app.adapter.SubModuleAdapter;
import cn.renvetia.function.cockpit.CockpitMainActivity;
import cn.renvetia.function.parttimer.CompanyListFragment;
import cn.renvetia.function.parttimer.ParttimerBaseWrapActivity;
import cn.renvetia.function.webview.YqWebViewActivity;
import cn.renvetia.model.entity.vo.AppModule;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.model.protocol.parttimer.ParttimeCompanyListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;
import cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.addressbook.ContactPickerActivity;
import cn.telvobex.feep.collaboration.activity.NewCollaborationActivity;
import cn.telvobex.feep.commonality.ApprovalCollaborationListActivity;
import cn.telvobex.feep.email.MailBoxHomeActivity;
import cn.telvobex.feep.utils.ModuleRegister;

import com.google.gson.Gson;
import com.renvetia.parksonline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDynamicFragmentTest {

    private FragmentActivity host;
    private AppDynamicFragment fragment;
    private BaseRecyclerAdapter adapter;

    @Before
    public void setUp() throws Exception {
        AppHost.signIn();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new AppDynamicFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppHost.until(() -> list().getAdapter() instanceof SubModuleAdapter
                && !((BaseRecyclerAdapter) list().getAdapter()).getItems().isEmpty());
        adapter = (BaseRecyclerAdapter) list().getAdapter();
    }

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    @Test
    public void home_opensASectionFromItsTitle() {
        int cockpit = 0;
        while (!"0_006".equals(((YqModuleVO) adapter.getItem(cockpit)).getDirectedUrl())) {
            cockpit++;
        }
        list().scrollToPosition(cockpit + 1);
        AppHost.idle(1);
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(cockpit + 1);
        ((SubModuleAdapter.SubModuleHolder) row).binding.titleText.performClick();

        assertEquals(CockpitMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void subModules_openByCodeOrToastWhenUnknown() {
        fragment.onModuleSelected(module("002_008"));
        Intent web = nextStarted();
        assertEquals(YqWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(YqWebViewActivity.extraUrl).endsWith("/zhyq/mobile/investment_index.jsp"));

        fragment.onModuleSelected(module("006_001"));
        assertEquals("该模块暂未开发", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortcuts_openToDoChatMailAndNewCollaboration() {
        fragment.getView().findViewById(R.id.yq_app_todo_rlayout).performClick();
        assertEquals(ApprovalCollaborationListActivity.class.getName(), nextStarted().getComponent().getClassName());
        fragment.getView().findViewById(R.id.yq_app_email_rlayout).performClick();
        assertEquals(MailBoxHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        fragment.getView().findViewById(R.id.yq_app_xietong_rlayout).performClick();
        assertEquals(NewCollaborationActivity.class.getName(), nextStarted().getComponent().getClassName());

        ModuleRegister.getInstance().setFilterIds(Collections.singletonList(14));
        AppDynamicFragment withChat = new AppDynamicFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, withChat).commitNow();
        ModuleRegister.getInstance().setFilterIds(null);
        withChat.getView().findViewById(R.id.yq_app_chat_rlayout).performClick();
        assertEquals(ContactPickerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pullToRefresh_reloadsTheHomeAndEndsTheSpinner() {
        adapter.replaceItems(new ArrayList());
        SwipeRefreshRecyclerView view = (SwipeRefreshRecyclerView) fragment.getView().findViewById(R.id.yq_app_list);
        view.setRefreshing(true);
        view.onRefresh();
        AppHost.until(() -> !adapter.getItems().isEmpty());
        assertFalse(view.isRefreshing());
    }

    @Test
    public void companyChange_reloadsTheHome() {
        adapter.replaceItems(new ArrayList());
        ParttimerBaseWrapActivity companies = Robolectric.buildActivity(ParttimerBaseWrapActivity.class,
                ParttimerBaseWrapActivity.newIntent(RuntimeEnvironment.getApplication(), "company", "")).setup().get();
        CompanyListFragment list = (CompanyListFragment) companies.getFragmentManager().findFragmentById(R.id.list_wrap);
        list.onItemClick(new Gson().fromJson("{\"name\":\"示例孵化器公司\",\"unitCode\":\"fd-c2\"}",
                ParttimeCompanyListResponse.ListBean.class));
        AppHost.until(() -> !adapter.getItems().isEmpty());
        assertTrue(companies.isFinishing());
    }

    @Test
    public void viewRecreated_loadsTheHomeAgain() {
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        AppHost.until(() -> list().getAdapter() instanceof SubModuleAdapter
                && !((BaseRecyclerAdapter) list().getAdapter()).getItems().isEmpty());
    }

    private RecyclerView list() {
        return ((SwipeRefreshRecyclerView) fragment.getView().findViewById(R.id.yq_app_list)).getListView();
    }

    private static AppModule module(String code) {
        AppModule module = new AppModule();
        module.setYq(true);
        module.setHardCode(code);
        return module;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
