package cn.renvetia.function.yqwy;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renvetia.function.app.module.ModuleIntentFactory;
import cn.renvetia.model.entity.vo.AppModule;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.YqwyMainActivityBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YqwyHomeTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void homeShowsTheListsAndItsGridOpensMeterReading() throws Exception {
        AppModule reading = new AppModule();
        reading.setName("园区抄表情况");
        reading.setHardCode("011_008");
        YqModuleVO module = new YqModuleVO();
        module.setModuleType("0");
        module.setDirectedUrl("0_011");
        module.setModule("园区物业");
        module.setSubModuleList(new ArrayList<>(Collections.singletonList(reading)));
        Intent intent = ModuleIntentFactory.createIntent(RuntimeEnvironment.getApplication(), module);

        YqwyMainActivity activity = Robolectric.buildActivity(YqwyMainActivity.class, intent).setup().get();
        YqwyMainActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        AppHost.until(() -> binding.contractWartList.getAdapter().getCount() == 1 && binding.recentlyReletList.getAdapter().getCount() == 2
                && "960".equals(binding.thisYearInSumText.getText().toString()));
        assertEquals(1, binding.wyApps.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.industry_this_enter_lebel),
                ((TextView) ((ViewGroup) binding.thisYearInSumText.getParent()).getChildAt(1)).getText().toString());

        activity.onModuleSelected(reading);
        assertEquals(YqwyRecordOnlineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAModuleListTheBuiltInEntriesOpenTheirScreens() throws Exception {
        YqwyMainActivity activity = Robolectric.buildActivity(YqwyMainActivity.class).setup().get();
        YqwyMainActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        activity.findViewById(R.id.yq_pro_main_chaobiao_img).performClick();
        assertEquals(RecordOnlineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ArrayList<View> headers = new ArrayList<>();
        ((View) binding.recentlyReletList.getParent()).findViewsWithText(headers, activity.getString(R.string.property_recently_relet_title), View.FIND_VIEWS_WITH_TEXT);
        headers.get(0).performClick();
        assertEquals("relet", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }
}
