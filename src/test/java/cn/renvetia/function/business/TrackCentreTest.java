package cn.renvetia.function.business;

import android.app.Application;
import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.business.BusinessTrackInfoVO;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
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

    @Before
    public void setUp() throws Exception {
        AppHost.signIn();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void eachTrackMethodIsATabListingItsTracks() throws Exception {
        final BusinessTrackCenterActivity activity = Robolectric.buildActivity(BusinessTrackCenterActivity.class).setup().get();
        final ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        AppHost.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("拜访", pager.getAdapter().getPageTitle(1));

        pager.setCurrentItem(1, false);
        AppHost.until(() -> current(activity, pager) != null);
        List<?> rows = AppHost.rows(current(activity, pager));

        assertEquals(1, rows.size());
        assertEquals("t2", ((BusinessTrackInfoVO) rows.get(0)).getTrackId());
    }

    private static MainTrackListFragment current(BusinessTrackCenterActivity activity, ViewPager pager) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof MainTrackListFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return (MainTrackListFragment) fragment;
            }
        }
        return null;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
