package cn.renvetia.function.industry;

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

import com.renvetia.parksonline.databinding.IndustryHomeBinding;
import com.txusballesteros.widgets.FitChartValue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndustryMainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void industrySection_showsCheckInsAndItsGridOpensTheArchive() throws Exception {
        AppModule archive = new AppModule();
        archive.setYq(true);
        archive.setHardCode("3_0");
        ArrayList<AppModule> modules = new ArrayList<>();
        modules.add(archive);
        YqModuleVO section = new YqModuleVO();
        section.setModuleType("0");
        section.setDirectedUrl("0_003");
        section.setModule("产业");
        section.setSubModuleList(modules);

        IndustryMainActivity activity = Robolectric.buildActivity(IndustryMainActivity.class,
                ModuleIntentFactory.createIntent(app, section)).setup().get();
        IndustryHomeBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        AppHost.until(() -> binding.mEnterpriseList.getAdapter().getCount() == 2 && shows(binding.getRoot(), "126家"));

        activity.onModuleSelected(archive);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordMainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void anEmptyExitRateLeavesTheOtherChartsShowingTheirRates() throws Exception {
        AppHost.stopServer();
        AppHost.signIn(AppHost.dataFile(data -> data.replace("\"exitParkYearOnYear\": \"-2\"", "\"exitParkYearOnYear\": \"\"")));

        IndustryMainActivity activity = Robolectric.buildActivity(IndustryMainActivity.class,
                new Intent(app, IndustryMainActivity.class)).setup().get();
        IndustryHomeBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        AppHost.until(() -> shows(binding.getRoot(), "126家"));
        AppHost.awaitCalls();
        List<FitChartValue> output = ReflectionHelpers.getField(binding.mOutputChart, "values");
        assertEquals(1, output.size());
        assertEquals(8.3f, output.get(0).getValue(), 0.001f);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
