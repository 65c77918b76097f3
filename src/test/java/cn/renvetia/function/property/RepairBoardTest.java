package cn.renvetia.function.property;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.cordova.view.CordovaJsBridge;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.form.FormPersonChooseActivity;
import cn.telvobex.feep.form.NewFormActivity;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepairBoardTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void anOpenRepairOpensItsFormAndSendingTheFormMarksIt() throws Exception {
        RepairBoardListActivity activity = openWithWaterAndPowerTouched();
        View screen = activity.getWindow().getDecorView();
        AppHost.until(() -> AppHost.text(screen, "卫生间天花板漏水") != null);
        AppHost.tap(AppHost.text(screen, "卫生间天花板漏水"));
        NewFormActivity form = (NewFormActivity) AppHost.follow(activity);
        assertEquals("rp-1", PreferenceHelper.get("YQPARAMS", ""));

        CordovaJsBridge page = form.findViewById(R.id.cordovaView);
        ((CordovaJsBridge) shadowOf(page).getJavascriptInterface(CordovaJsBridge.BRIDGE_NAME)).postMessage("{\"actionType\":1,\"formKeyId\":\"fk-rp\"}");
        AppHost.idle(10);
        Activity dispose = AppHost.follow(form);
        dispose.findViewById(R.id.tvFormDisposePersons).performClick();
        shadowOf(dispose).receiveResult(shadowOf(dispose).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(FormPersonChooseActivity.EXTRA_USER_IDS, "u002").putExtra(FormPersonChooseActivity.EXTRA_USER_NAMES, "李四"));
        ((FEToolbar) dispose.findViewById(R.id.toolBar)).getRightTextView().performClick();
        AppHost.until(dispose::isFinishing);

        assertEquals("", PreferenceHelper.get("YQPARAMS", ""));
        AppHost.until(() -> "已处理".equals(status(activity)));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertTrue(AppHost.text(list(activity).findViewHolderForAdapterPosition(1).itemView, today) != null);
    }

    @Test
    public void aTouchedSubTypeListsOnlyItsRepairs() {
        RepairBoardListActivity activity = openWithWaterAndPowerTouched();
        View screen = activity.getWindow().getDecorView();
        AppHost.tap(AppHost.text(screen, "停电"));
        AppHost.until(() -> list(activity).getAdapter().getItemCount() == 1 + 2);
        assertNull(AppHost.text(screen, "卫生间天花板漏水"));
        assertTrue(AppHost.text(screen, "配电箱频繁跳闸") != null);
    }

    @Test
    public void textTypedBeforeTheTypesArriveLeavesTheBoardToListItsRepairs() {
        ActivityController<RepairBoardListActivity> board = Robolectric.buildActivity(RepairBoardListActivity.class,
                RepairBoardListActivity.createIntent(RuntimeEnvironment.getApplication(), "no")).create().start();
        ((EditText) board.get().findViewById(R.id.search)).setText("漏水");
        RepairBoardListActivity activity = board.resume().visible().get();
        AppHost.until(() -> list(activity) != null && list(activity).getAdapter().getItemCount() == 2 + 2);
        board.pause().stop().destroy();
    }

    /** The repair board with its list loaded and the type 水电 touched, its sub-types shown. */
    private static RepairBoardListActivity openWithWaterAndPowerTouched() {
        RepairBoardListActivity activity = Robolectric.buildActivity(RepairBoardListActivity.class,
                RepairBoardListActivity.createIntent(RuntimeEnvironment.getApplication(), "no")).setup().get();
        AppHost.until(() -> list(activity) != null && list(activity).getAdapter().getItemCount() == 2 + 2);

        View screen = activity.getWindow().getDecorView();
        AppHost.tap(AppHost.text(screen, "水电"));
        AppHost.until(() -> AppHost.text(screen, "停电") != null
                && !((BaseRecyclerViewFragment) activity.getFragmentManager().findFragmentById(R.id.repair_list)).getRecyclerView().isRefreshing());
        return activity;
    }

    private static String status(RepairBoardListActivity activity) {
        RecyclerView rows = list(activity);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return AppHost.find(rows.findViewHolderForAdapterPosition(1).itemView, TextView.class).getText().toString();
    }

    private static RecyclerView list(RepairBoardListActivity activity) {
        BaseRecyclerViewFragment list = (BaseRecyclerViewFragment) activity.getFragmentManager().findFragmentById(R.id.repair_list);
        return list == null ? null : list.getRecyclerView().getListView();
    }
}
