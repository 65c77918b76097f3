package cn.renvetia.function.business;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectCentreTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void theAllTabComesFirstAndListsEveryProjectAndATypeTabItsType() throws Exception {
        final BusinessProjectCenterActivity activity = Robolectric.buildActivity(BusinessProjectCenterActivity.class,
                BusinessProjectCenterActivity.createIntent(RuntimeEnvironment.getApplication(), "1")).setup().get();
        final ViewPager pager = AppHost.find(activity.getWindow().getDecorView(), ViewPager.class);
        AppHost.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("商业项目", pager.getAdapter().getPageTitle(2));

        AppHost.until(() -> AppHost.visible(activity, FollowProjectListFragment.class) != null);
        final FollowProjectListFragment all = AppHost.visible(activity, FollowProjectListFragment.class);
        List<?> rows = AppHost.rows(all);

        assertEquals(3, rows.size());
        assertEquals("星河商业综合体", ((BusinessMyFollowVO) rows.get(2)).getZir03());

        pager.setCurrentItem(2, false);
        AppHost.until(() -> AppHost.visible(activity, FollowProjectListFragment.class) != null
                && AppHost.visible(activity, FollowProjectListFragment.class) != all);
        List<?> business = AppHost.rows(AppHost.visible(activity, FollowProjectListFragment.class));
        assertEquals(1, business.size());
        assertEquals("p3", ((BusinessMyFollowVO) business.get(0)).getId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aProjectFollowedByItsButtonShowsInMyFollows() {
        BusinessProjectCenterActivity projects = Robolectric.buildActivity(BusinessProjectCenterActivity.class,
                BusinessProjectCenterActivity.createIntent(RuntimeEnvironment.getApplication(), "1")).setup().get();
        AppHost.until(() -> AppHost.visible(projects, FollowProjectListFragment.class) != null
                && AppHost.text(AppHost.visible(projects, FollowProjectListFragment.class).getView(), "星河商业综合体") != null);
        FollowProjectListFragment all = AppHost.visible(projects, FollowProjectListFragment.class);
        AppHost.tap(AppHost.text(all.getView(), projects.getString(R.string.business_follow)));
        AppHost.until(() -> "1".equals(((BusinessMyFollowVO) AppHost.adapter(all).getItems().get(2)).getIsFollow()));

        BusinessProjectCenterActivity follows = Robolectric.buildActivity(BusinessProjectCenterActivity.class,
                BusinessProjectCenterActivity.createIntent(RuntimeEnvironment.getApplication(), "0")).setup().get();
        View followed = follows.getWindow().getDecorView();
        AppHost.until(() -> AppHost.text(followed, "星河商业综合体") != null);
        assertTrue(AppHost.text(followed, "华东精密智能制造项目").isShown());
    }
}
