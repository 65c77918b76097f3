package cn.renvetia.function.business;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessTypeVO;
import cn.renvetia.project.ga.GaBusinessMainActivity;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.report.ReportListActivity;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FunnelTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void firstTypesFunnelIsDrawnAndAnEmptyTypeShowsTheTip() throws Exception {
        final BusinessFunnelActivity activity = Robolectric.buildActivity(BusinessFunnelActivity.class).setup().get();
        final ListView counts = activity.findViewById(R.id.count_list);
        AppHost.until(() -> counts.getAdapter().getCount() == 2);
        assertTrue(((TextView) activity.findViewById(R.id.show_title)).getText().toString().contains("工业项目"));
        assertEquals(View.GONE, activity.findViewById(R.id.show_tip).getVisibility());

        BusinessTypeVO commerce = new BusinessTypeVO();
        commerce.setSI01("2");
        commerce.setSI02("商业项目");
        activity.showType(null);
        activity.onTypeSelected(commerce);

        AppHost.until(() -> activity.findViewById(R.id.show_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.funnelview2).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void gaHome_theFunnelEntryAndAMonthsFigureOpenTheirScreensByTouch() throws Exception {
        GaBusinessMainActivity home = Robolectric.buildActivity(GaBusinessMainActivity.class,
                GaBusinessMainActivity.newIntent(RuntimeEnvironment.getApplication(), "招商")).setup().get();
        AppHost.until(() -> AppHost.text(home.findViewById(R.id.thisMonthIntention_wrap), "3") != null);
        ImageView funnel = home.findViewById(R.id.yq_bus_funnel_img);
        assertNotNull(funnel.getDrawable());
        AppHost.tap(funnel);
        assertEquals(ReportListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        AppHost.tap(AppHost.text(home.findViewById(R.id.thisMonthIntention_wrap), home.getString(R.string.ga_label_intention)));
        assertEquals("项目总览_本月意向", shadowOf(home).getNextStartedActivity().getStringExtra("item"));
    }
}
