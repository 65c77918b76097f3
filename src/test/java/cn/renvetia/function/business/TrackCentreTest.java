package cn.renvetia.function.business;

import android.app.Application;
import android.support.v4.view.ViewPager;

import cn.renvetia.model.entity.business.BusinessTrackInfoVO;
import cn.telvobex.feep.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackCentreTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void eachTrackMethodIsATabListingItsTracks() throws Exception {
        final BusinessTrackCenterActivity activity = Robolectric.buildActivity(BusinessTrackCenterActivity.class).setup().get();
        final ViewPager pager = AppHost.find(activity.getWindow().getDecorView(), ViewPager.class);
        AppHost.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("拜访", pager.getAdapter().getPageTitle(1));

        pager.setCurrentItem(1, false);
        AppHost.until(() -> AppHost.visible(activity, MainTrackListFragment.class) != null);
        List<?> rows = AppHost.rows(AppHost.visible(activity, MainTrackListFragment.class));

        assertEquals(1, rows.size());
        assertEquals("t2", ((BusinessTrackInfoVO) rows.get(0)).getTrackId());
    }
}
