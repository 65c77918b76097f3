package cn.renvetia.function.cockpit;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import cn.renvetia.base.ParkServer;

import com.renvetia.parksonline.databinding.CockpitMainActivityBinding;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CockpitMainActivityTest {

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void dashboard_showsTheServersFigures() throws Exception {
        ParkServer.startAndLogin();
        CockpitMainActivity activity = Robolectric.buildActivity(CockpitMainActivity.class,
                CockpitMainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ParkServer.idleUntil(() -> activity.headData != null);

        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        CockpitMainActivityBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertEquals("6", binding.busNum1.getText().toString());
        assertEquals("326", binding.parkNum1.getText().toString());
        assertEquals("面积12800㎡", binding.proAir.getText().toString());
        assertEquals("12", binding.projectAllAccount.getText().toString());
    }
}
