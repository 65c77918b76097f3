package cn.renvetia.function.servicecenter;

import android.app.Application;
import android.widget.ListView;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceAnalyticsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void analyse_showsTheMonthsFiguresAndAnotherMonthOnPicking() {
        ServiceAnalyseActivity analyse = Robolectric.buildActivity(ServiceAnalyseActivity.class, ServiceAnalyseActivity.newIntent(app)).setup().get();
        ListView rows = (ListView) analyse.findViewById(R.id.data_list);
        AppHost.until(() -> rows.getAdapter().getCount() == 2);

        Calendar november = Calendar.getInstance();
        november.set(2026, Calendar.NOVEMBER, 10);
        analyse.onDateSet(null, november.getTimeInMillis());
        assertEquals("2026-11", ((TextView) analyse.findViewById(R.id.data_text)).getText().toString());
        AppHost.until(() -> rows.getAdapter().getCount() == 1);
        assertEquals("9", ((ServiceAnalyseResponse.ListBean) rows.getAdapter().getItem(0)).getTotals());
    }
}
