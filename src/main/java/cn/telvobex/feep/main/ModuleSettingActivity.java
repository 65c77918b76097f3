/*
 * Lets the user choose and order extension modules. A draggable grid holds the selected menus and
 * a second grid lists the default menus, and each add or remove updates both. The done button
 * saves the dragged order through ExtendModuleMenuManager and returns isMove true, which makes the
 * calling fragment rebuild its tiles. The draggable grid's height is recomputed after each change
 * and once shortly after binding, capped near half the content height.
 */
package cn.telvobex.feep.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.main.adapter.DragAdapter;
import cn.telvobex.feep.main.adapter.ExtendModuleMenuInfo;
import cn.telvobex.feep.main.adapter.ModuleAdapter;

import com.drag.framework.DragGridView;
import com.renvetia.parksonline.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ModuleSettingActivity extends BaseActivity {

    private FEToolbar toolbar;
    /**
     * Pixel margins subtracted from half the content height when capping the drag grid, computed
     * once when the class loads.
     */
    private static final int topOffset = DensityUtils.dp2px(30.0F);
    private static final int itemSpacing = DensityUtils.dp2px(7.0F);
    private DragGridView dragGridView;
    private DragAdapter dragAdapter;

    private ModuleAdapter moduleAdapter;
    private GridView gridView;
    private View contentLayout;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_setting);
    }

    @Override protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;

        this.toolbar.setTitle("应用编辑");
        this.toolbar.setRightText("完成");
        this.toolbar.setRightTextClickListener(v -> {
            List<ExtendModuleMenuInfo> change = dragAdapter.getItems();

            ExtendModuleMenuManager.getInstance().saveMenus(change);

            Intent data = new Intent();
            data.putExtra("isMove", true);
            setResult(RESULT_OK, data);

            finish();
        });
    }

    @Override public void bindView() {
        contentLayout = findViewById(R.id.layoutContent);

        dragGridView = (DragGridView) findViewById(R.id.dragGridView);
        List<ExtendModuleMenuInfo> menus = ExtendModuleMenuManager.getInstance().getValidMenus();
        dragGridView.setAdapter(dragAdapter = new DragAdapter(this, menus));
        dragAdapter.setOnRemoveListener(item -> {
            dragAdapter.removeItem(item);
            moduleAdapter.updateItems(dragAdapter.getItems());

            adjustGridHeight();
        });
        // A long press turns on drag mode; returning false leaves the event unconsumed.
        dragGridView.setOnItemLongClickListener((parent, view, position, id) -> {
            dragGridView.setMove(true);
            return false;
        });

        gridView = (GridView) findViewById(com.hyphenate.chatui.R.id.gridView);
        List<ExtendModuleMenuInfo> allMenus = ExtendModuleMenuManager.getInstance().getDefaultMenus();
        moduleAdapter = new ModuleAdapter(allMenus);
        // Passes the current selection to the full-menu adapter at once, just as the add and
        // remove listeners do after each change.
        moduleAdapter.updateItems(dragAdapter.getItems());
        gridView.setAdapter(moduleAdapter);
        moduleAdapter.setOnAddListener(item -> {
            dragAdapter.addItem(item);
            moduleAdapter.updateItems(dragAdapter.getItems());

            adjustGridHeight();
        });

        // wait for the layout to be measured before sizing the grid
        Observable.timer(200L, TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(i -> {
            adjustGridHeight();
        });
    }

    /**
     * Caps the drag grid at half the content height minus both margins; e.g. 1200 px of content
     * with margins of 21 and 90 px gives 600 - 21 - 90 = 489, so a 700 px grid is cut to 489 px
     * and a 300 px grid keeps 300 px.
     */
    private void adjustGridHeight() {
        int halfHeight = contentLayout.getMeasuredHeight() / 2;
        int maxHeight = halfHeight - itemSpacing - topOffset;

        int gridViewHeight = calculateGridHeight();
        int minHeight = Math.min(gridViewHeight, maxHeight);

        ViewGroup.LayoutParams params = dragGridView.getLayoutParams();
        params.height = minHeight;
        dragGridView.setLayoutParams(params);
    }

    /**
     * Sums the unconstrained height of the first item in each row of four, then adds 8 dp per gap
     * between rows; e.g. 10 items measure items 0, 4 and 8, and spacingCount is 10 / 4 - 1 = 1,
     * plus 1 for the partial row, giving 2 gaps.
     */
    public int calculateGridHeight() {
        //计算GridView中行数
        int totalHeight = 0;
        for (int i = 0; i < dragAdapter.getCount(); i += 4) {
            View listItem = dragAdapter.getView(i, null, dragGridView);
            listItem.measure(0,0);
            totalHeight += listItem.getMeasuredHeight(); //计算子项View的高度
        }
        //计算总体高度
        int spacingCount = (dragAdapter.getCount() / 4) - 1;
        if (dragAdapter.getCount() % 4 != 0) {
            spacingCount++;
        }
        // Math.max covers the empty grid, where spacingCount is -1.
        totalHeight += Math.max(0, spacingCount) * DensityUtils.dp2px(8.0F);
        return totalHeight;
    }
}
