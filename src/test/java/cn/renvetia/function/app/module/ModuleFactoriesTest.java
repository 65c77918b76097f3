package cn.renvetia.function.app.module;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.renvetia.function.cockpit.CockpitMainActivity;
import cn.renvetia.function.webview.YqWebViewActivity;
import cn.renvetia.function.yqwy.YqReceivableActivity;
import cn.renvetia.model.entity.vo.AppModule;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.telvobex.feep.core.common.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleFactoriesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sections_openByModuleTypeAndDirectedType() {
        assertEquals(CockpitMainActivity.class.getName(),
                ModuleIntentFactory.createIntent(context, section("0", null, "0_006", null)).getComponent().getClassName());
        assertNull(ModuleIntentFactory.createIntent(context, section("0", null, "0_005", null)));

        Intent inApp = ModuleIntentFactory.createIntent(context, section("1", "1", "http://www.example.com/park", "0"));
        assertEquals(YqWebViewActivity.class.getName(), inApp.getComponent().getClassName());
        Intent browser = ModuleIntentFactory.createIntent(context, section("1", "1", "http://www.example.com/park", "1"));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/park", browser.getDataString());

        assertNull(ModuleIntentFactory.createIntent(context, section("1", "2", "com.example.not.installed", null)));
    }

    @Test
    public void subModules_longCodesOpenWithTheirTitleAndUnknownGiveNull() {
        AppModule receivable = module("011_003");
        receivable.setName("园区收款");
        Intent intent = AppModuleFactory.createIntent(context, receivable);
        assertEquals(YqReceivableActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("园区收款", intent.getStringExtra("app_title"));

        assertNull(AppModuleFactory.createIntent(context, module("011_007")));
    }

    @Test
    public void investmentGrid_namedParkSwapsTwoEntriesForThePlan() {
        PreferenceHelper.put("yq_project_name", "示例园区");
        List<AppModule> modules = AppModuleFactory.createModules(context, "0", "0_002");

        assertEquals(7, modules.size());
        assertEquals("2_yq_1", modules.get(2).getHardCode());
        assertEquals("2_6", modules.get(5).getHardCode());
    }

    private static YqModuleVO section(String moduleType, String directedType, String url, String out) {
        YqModuleVO vo = new YqModuleVO();
        vo.setModuleType(moduleType);
        vo.setDirectedType(directedType);
        vo.setDirectedUrl(url);
        vo.setMOBILE_RE_OUT(out);
        return vo;
    }

    private static AppModule module(String code) {
        AppModule module = new AppModule();
        module.setYq(true);
        module.setHardCode(code);
        return module;
    }
}
