package cn.renvetia.function.property;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.RepairListAdapter;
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

        RecyclerView rows = list(activity);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        ((RepairListAdapter.RepairListHolder) rows.findViewHolderForAdapterPosition(1)).binding.container.performClick();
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
