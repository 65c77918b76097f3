package cn.renvetia.function.property;

import android.app.Application;
import android.app.Fragment;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.telvobex.feep.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContractTabsTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void theAllTabListsEveryContractAndABuildingTabOnlyItsOwn() throws Exception {
        PropertyBaseTabActivity activity = Robolectric.buildActivity(PropertyBaseTabActivity.class,
                PropertyBaseTabActivity.newIntent(RuntimeEnvironment.getApplication(), "contact_manager")).setup().get();
        AppHost.until(() -> rows(activity, ContractManagerListFragment.class).equals(Arrays.asList(2, 1, 1)));
    }

    @Test
    public void theAllWarningTabListsEveryWarningAndABuildingTabOnlyItsOwn() {
        PropertyBaseTabActivity activity = Robolectric.buildActivity(PropertyBaseTabActivity.class,
                PropertyBaseTabActivity.newIntent(RuntimeEnvironment.getApplication(), "contact_warn")).setup().get();
        AppHost.until(() -> rows(activity, ContractWarnListFragment.class).equals(Arrays.asList(2, 1, 1)));
    }

    private static List<Integer> rows(PropertyBaseTabActivity activity, Class<? extends Fragment> type) {
        List<Integer> rows = new ArrayList<>();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                rows.add(((BaseRecyclerViewFragment) fragment).getRecyclerView().getListView().getAdapter().getItemCount() - 2);
            }
        }
        return rows;
    }
}
