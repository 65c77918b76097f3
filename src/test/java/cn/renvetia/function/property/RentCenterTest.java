package cn.renvetia.function.property;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RentCenterTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void theFirstAreaShowsItsBuildingsAndRooms_anotherAreaReplacesThem() throws Exception {
        RentCenterActivity activity = Robolectric.buildActivity(RentCenterActivity.class,
                RentCenterActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppHost.until(() -> count(activity, R.id.type_list) == 2 && count(activity, R.id.date_list) == 1 + 2);

        activity.onAreaSelected("z2");
        AppHost.until(() -> count(activity, R.id.date_list) == 1 + 1);
    }

    private static int count(Activity activity, int container) {
        BaseRecyclerViewFragment list = (BaseRecyclerViewFragment) activity.getFragmentManager().findFragmentById(container);
        if (list == null || list.getRecyclerView() == null) {
            return -1;
        }
        RecyclerView.Adapter adapter = list.getRecyclerView().getListView().getAdapter();
        return adapter == null ? -1 : adapter.getItemCount() - 2;
    }
}
