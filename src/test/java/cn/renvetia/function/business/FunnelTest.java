package cn.renvetia.function.business;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessTypeVO;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
