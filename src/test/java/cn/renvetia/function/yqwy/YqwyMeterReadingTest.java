package cn.renvetia.function.yqwy;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.support.view.toolbar.YQToolbar;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.YqWyMetexboxEditDialogBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YqwyMeterReadingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void floorRoomsAndMetersLoad_thenAScannedMeterShowsItsReadingInTheList() throws Exception {
        YqwyRecordOnlineActivity activity = Robolectric.buildActivity(YqwyRecordOnlineActivity.class,
                YqwyRecordOnlineActivity.createIntent(app).putExtra("app_title", "园区抄表情况")).setup().get();
        AppHost.until(() -> listOf(activity, R.id.data_list) != null && listOf(activity, R.id.data_list).getItemCount() == 1 + 2);
        assertEquals(2 + 2, listOf(activity, R.id.rooms_list).getItemCount());

        activity.onRecordPermissionGranted();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "M-101"));
        AppHost.until(() -> activity.getFragmentManager().findFragmentByTag("df2") != null);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("df2");
        YqWyMetexboxEditDialogBinding edit = DataBindingUtil.getBinding(dialog.getView());
        assertEquals("表编码：M-101", edit.editTitleText.getText().toString());
        edit.newDate.setText("905");
        edit.dialogConfigButton.performClick();
        AppHost.until(() -> AppHost.text(activity.findViewById(R.id.data_list), "905") != null);
    }

    @Test
    public void theBuildingListOfThePopupShowsNoLoadingFooter() {
        YqwyRecordOnlineActivity activity = Robolectric.buildActivity(YqwyRecordOnlineActivity.class,
                YqwyRecordOnlineActivity.createIntent(app).putExtra("app_title", "园区抄表情况")).setup().get();
        ((YQToolbar) activity.findViewById(R.id.yq_toolBar)).clickTitle();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView list = (RecyclerView) popup.findViewById(R.id.yq_xiaoqu_ly);
        AppHost.until(() -> list.getAdapter().getItemCount() > 2);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(1, list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.getHeight());
    }

    private static RecyclerView.Adapter listOf(Activity activity, int container) {
        BaseRecyclerViewFragment list = (BaseRecyclerViewFragment) activity.getFragmentManager().findFragmentById(container);
        return list == null ? null : list.getRecyclerView().getListView().getAdapter();
    }
}
