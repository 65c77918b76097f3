package cn.renvetia.function.property;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.model.entity.eventbus.FormStateEvent;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.form.NewFormActivity;

import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepairBoardTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void anOpenRepairOpensItsFormAndTheFormsStateUpdatesIt() throws Exception {
        RepairBoardListActivity activity = Robolectric.buildActivity(RepairBoardListActivity.class,
                RepairBoardListActivity.createIntent(RuntimeEnvironment.getApplication(), "no")).setup().get();
        AppHost.until(() -> list(activity) != null && list(activity).getAdapter().getItemCount() == 2 + 2);

        View screen = activity.getWindow().getDecorView();
        AppHost.tap(AppHost.text(screen, "水电"));
        AppHost.until(() -> AppHost.text(screen, "停电") != null);
        AppHost.until(() -> AppHost.text(screen, "卫生间天花板漏水") != null);
        AppHost.tap(AppHost.text(screen, "卫生间天花板漏水"));
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("rp-1", PreferenceHelper.get("YQPARAMS", ""));

        EventBus.getDefault().post(new FormStateEvent());
        assertEquals("", PreferenceHelper.get("YQPARAMS", ""));
    }

    private static RecyclerView list(RepairBoardListActivity activity) {
        BaseRecyclerViewFragment list = (BaseRecyclerViewFragment) activity.getFragmentManager().findFragmentById(R.id.repair_list);
        return list == null ? null : list.getRecyclerView().getListView();
    }
}
