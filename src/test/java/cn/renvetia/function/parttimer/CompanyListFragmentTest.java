package cn.renvetia.function.parttimer;

import android.app.Application;
import android.view.View;

import cn.renvetia.model.entity.eventbus.CompanyChangeEvent;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompanyListFragmentTest {

    private final List<CompanyChangeEvent> events = new ArrayList<>();
    private ParttimerBaseWrapActivity activity;
    private CompanyListFragment fragment;

    @Subscribe
    public void onEvent(CompanyChangeEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        AppHost.signIn();
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(ParttimerBaseWrapActivity.class,
                ParttimerBaseWrapActivity.newIntent(RuntimeEnvironment.getApplication(), "company", "")).setup().get();
        fragment = (CompanyListFragment) activity.getFragmentManager().findFragmentById(R.id.list_wrap);
        AppHost.until(() -> fragment.adapter.getItems().size() == 2);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AppHost.stopServer();
    }

    @Test
    public void pickingAnotherCompany_postsTheChangeAndCloses() {
        fragment.onItemClick(fragment.adapter.getItems().get(1));
        AppHost.until(() -> activity.isFinishing());

        assertEquals(1, events.size());
        View again = Robolectric.buildActivity(ParttimerBaseWrapActivity.class,
                ParttimerBaseWrapActivity.newIntent(RuntimeEnvironment.getApplication(), "company", "")).setup().get().getWindow().getDecorView();
        AppHost.until(() -> AppHost.text(again, activity.getString(R.string.lay_current_company)) != null);
        View current = (View) AppHost.text(again, activity.getString(R.string.lay_current_company)).getParent();
        assertEquals(current, AppHost.text(again, "示例孵化器公司").getParent());
    }

    @Test
    public void refusedChange_keepsTheListOpen() {
        fragment.onItemClick(fragment.adapter.getItems().get(0));
        AppHost.idle(8);

        assertFalse(activity.isFinishing());
        assertTrue(events.isEmpty());
    }
}
