package cn.renvetia.function.property;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.app.module.ModuleIntentFactory;
import cn.renvetia.model.entity.vo.AppModule;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyMainBinding;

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
public class PropertyHomeTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void homeShowsTheListsAndItsGridOpensMeterReading() throws Exception {
        AppModule reading = new AppModule();
        reading.setName("移动抄表");
        reading.setHardCode("4_7");
        YqModuleVO module = new YqModuleVO();
        module.setModuleType("0");
        module.setDirectedUrl("0_004");
        module.setModule("物业管理");
        module.setSubModuleList(new ArrayList<>(Collections.singletonList(reading)));
        Intent intent = ModuleIntentFactory.createIntent(RuntimeEnvironment.getApplication(), module);

        PropertyMainActivity activity = Robolectric.buildActivity(PropertyMainActivity.class, intent).setup().get();
        PropertyMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        AppHost.until(() -> binding.firstListView.getAdapter().getCount() == 2 && binding.secondListView.getAdapter().getCount() == 1);
        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());

        activity.onModuleSelected(reading);
        assertEquals(RecordOnlineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAModuleListTheBuiltInEntriesOpenTheirScreens() throws Exception {
        PropertyMainActivity activity = Robolectric.buildActivity(PropertyMainActivity.class).setup().get();
        PropertyMainBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, binding.topLayout.getVisibility());

        activity.findViewById(R.id.yq_pro_main_rent_img).performClick();
        assertEquals(RentCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.yq_pro_main_kanban_img).performClick();
        assertEquals("yes", shadowOf(activity).getNextStartedActivity().getStringExtra("isBoadr"));
        ArrayList<View> headers = new ArrayList<>();
        ((View) binding.firstListView.getParent()).findViewsWithText(headers, activity.getString(R.string.property_contract_warning), View.FIND_VIEWS_WITH_TEXT);
        headers.get(0).performClick();
        assertEquals("contact_warn", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }
}
