package cn.renvetia.function.business;

import android.app.Application;
import android.widget.ImageView;
import android.widget.ListView;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvestmentHomeTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void countsAndFollowListLoadAndUnfollowingDropsTheProject() throws Exception {
        BusinessMainActivity activity = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        final ListView follows = activity.findViewById(R.id.list_myfollow);
        final ImageView monthIntent = activity.findViewById(R.id.month_intent_img);
        AppHost.until(() -> follows.getAdapter().getCount() == 2 && monthIntent.getDrawable() != null);

        activity.onItemClick((BusinessMyFollowVO) follows.getAdapter().getItem(0));

        AppHost.until(() -> follows.getAdapter().getCount() == 1);
        assertEquals("p2", ((BusinessMyFollowVO) follows.getAdapter().getItem(0)).getId());
    }
}
