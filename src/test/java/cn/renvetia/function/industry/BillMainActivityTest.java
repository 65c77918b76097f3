package cn.renvetia.function.industry;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.support.view.SegmentView;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BillMainActivityBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillMainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void segments_switchBetweenTheTotalAndAMonthAndAMonthWithoutABillIsEmpty() throws Exception {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        AppHost.signIn(AppHost.dataFile(data -> data.replace("\"eid\": \"ent-1\", \"type\": \"MONTHLY\"",
                "\"eid\": \"ent-1\", \"type\": \"MONTHLY\", \"date\": \"" + month + "\"")));
        BillMainActivity activity = Robolectric.buildActivity(BillMainActivity.class,
                BillMainActivity.createIntent(app, "ent-1")).setup().get();
        BillMainActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        AppHost.until(() -> binding.payList.getAdapter().getCount() == 2);
        assertEquals("320.0", binding.oneValue.getText().toString());
        View screen = activity.getWindow().getDecorView();
        assertEquals("费用总计", AppHost.labelBeside(AppHost.text(screen, "860.5"), 1));
        assertEquals("已缴总额", AppHost.labelBeside(binding.oneValue, 1));
        assertEquals("房租 : ", AppHost.labelBeside(AppHost.text(screen, "520.0"), -1));
        assertEquals("租金", AppHost.labelBeside(AppHost.text(screen, "200.0"), 1));

        SegmentView segments = (SegmentView) activity.findViewById(R.id.toolBarSegmentView);
        segments.getChildAt(1).performClick();
        AppHost.until(() -> binding.payList.getAdapter().getCount() == 1);
        AppHost.until(() -> "26.7".equals(binding.oneValue.getText().toString()));
        assertEquals(new SimpleDateFormat("yyyy年MM").format(new Date()) + "月费用总计", binding.titleView.getText().toString());

        Calendar previous = Calendar.getInstance();
        previous.add(Calendar.MONTH, -1);
        activity.findViewById(R.id.show_up_img).performClick();
        assertEquals(new SimpleDateFormat("yyyy年MM").format(previous.getTime()) + "月费用总计", binding.titleView.getText().toString());
        AppHost.until(() -> "".equals(binding.oneValue.getText().toString()));
        AppHost.idle(2);
        assertNull(AppHost.text(screen, "房租 : "));
        AppHost.tap(binding.payList);

        segments.getChildAt(0).performClick();
        AppHost.until(() -> "320.0".equals(binding.oneValue.getText().toString()));
        assertEquals(2, binding.payList.getAdapter().getCount());
    }
}
