package cn.renvetia.function.watchdog;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.PreferenceHelper;

import com.intelligoo.sdk.AutoOpenService;
import com.renvetia.parksonline.databinding.DogSettingActivityBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatchDogSettingActivityTest {

    @Test
    public void autoOpenSwitch_savesTheChoiceAndStartsThenStopsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        CoreConfig.setContext(app);
        WatchDogSettingActivity activity = Robolectric.buildActivity(WatchDogSettingActivity.class,
                WatchDogSettingActivity.createIntent(app)).setup().get();
        DogSettingActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        binding.closeDoorCheckbox.setChecked(true);
        assertTrue(PreferenceHelper.get("COLSE_DOOR", false));
        assertEquals(AutoOpenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        binding.closeDoorCheckbox.setChecked(false);
        assertFalse(PreferenceHelper.get("COLSE_DOOR", true));
        assertEquals(AutoOpenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
