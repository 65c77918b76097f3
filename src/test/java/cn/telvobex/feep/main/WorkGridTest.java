package cn.telvobex.feep.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.main.adapter.DragAdapter;
import cn.telvobex.feep.main.adapter.ExtendModuleMenuInfo;

import com.drag.framework.DragGridView;
import com.renvetia.parksonline.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WorkGridTest {

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    private static List<String> names(List<ExtendModuleMenuInfo> menus) {
        List<String> names = new ArrayList<>();
        for (ExtendModuleMenuInfo menu : menus) {
            names.add(menu.getName());
        }
        return names;
    }

    @Test
    public void workGrid_dragReorderIsSavedAndReadBack() throws Exception {
        new AppHost().signInOnScreen();
        AppHost.loadModules();
        ExtendModuleFragment fragment = new ExtendModuleFragment();
        AppHost.show(fragment);
        List<String> before = names(ExtendModuleMenuManager.getInstance().getValidMenus());
        assertEquals(5, before.size());

        ModuleSettingActivity setting = Robolectric.buildActivity(ModuleSettingActivity.class).setup().get();
        DragGridView grid = (DragGridView) setting.findViewById(R.id.dragGridView);
        ((DragAdapter) grid.getAdapter()).reorderItems(0, 2);
        ((FEToolbar) setting.findViewById(R.id.toolBar)).getRightTextView().performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        List<String> after = names(ExtendModuleMenuManager.getInstance().getValidMenus());
        assertEquals(before.get(0), after.get(2));
        assertEquals(before.get(1), after.get(0));

        fragment.onActivityResult(886, Activity.RESULT_OK, new Intent().putExtra("isMove", true));
        GridView workGrid = (GridView) fragment.getView().findViewById(R.id.extend_module_drag_gridView);
        assertEquals(before.get(1), ((ExtendModuleMenuInfo) workGrid.getAdapter().getItem(0)).getName());
    }

    @Test
    public void moduleSetting_removedMenuMovesToTheMoreGrid() throws Exception {
        new AppHost().signInOnScreen();
        AppHost.loadModules();
        ModuleSettingActivity setting = Robolectric.buildActivity(ModuleSettingActivity.class).setup().get();
        DragGridView grid = (DragGridView) setting.findViewById(R.id.dragGridView);
        GridView more = (GridView) setting.findViewById(R.id.gridView);
        DragAdapter chosen = (DragAdapter) grid.getAdapter();
        ExtendModuleMenuInfo first = chosen.getItems().get(0);
        assertEquals(0, more.getAdapter().getCount());

        chosen.getView(0, null, grid).findViewById(R.id.ivModuleAction).performClick();
        assertFalse(chosen.getItems().contains(first));
        assertEquals(first, more.getAdapter().getItem(0));
    }
}
