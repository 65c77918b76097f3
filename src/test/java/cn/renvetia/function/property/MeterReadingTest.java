package cn.renvetia.function.property;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.base.ParkServer;
import cn.renvetia.function.property.adapter.MeterBoxListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MeterBoxEditDialogBinding;
import com.renvetia.parksonline.databinding.PropertyRecordOnlineActivityBinding;
import com.renvetia.parksonline.databinding.PropertyRecordOnlineItemBinding;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeterReadingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void scanABoxEnterTheReadingAndSave_thenOpenTheBoxCentre() throws Exception {
        ParkServer.startAndLogin();
        RecordOnlineActivity activity = Robolectric.buildActivity(RecordOnlineActivity.class, RecordOnlineActivity.createIntent(app)).setup().get();
        PropertyRecordOnlineActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        ParkServer.idleUntil(() -> binding.contentList.getAdapter().getCount() == 2);
        assertEquals(2, binding.chart.getData().getEntryCount());

        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("result", "box-a101"));
        ParkServer.idleUntil(() -> activity.getFragmentManager().findFragmentByTag("df2") != null);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("df2");
        MeterBoxEditDialogBinding edit = DataBindingUtil.getBinding(dialog.getView());
        assertEquals("表码：DB-A101", edit.titleView.getText().toString());
        edit.dateEdit.setText("1688");
        edit.confirmButton.performClick();
        ParkServer.idleUntil(() -> "抄表成功".equals(ShadowToast.getTextOfLatestToast()));

        ListAdapter history = binding.contentList.getAdapter();
        PropertyRecordOnlineItemBinding row = DataBindingUtil.getBinding(history.getView(0, null, binding.contentList));
        row.meterNumberView.performClick();
        Intent centre = shadowOf(activity).getNextStartedActivity();
        assertEquals("t1", centre.getStringExtra("type"));
        MeterBoxCenterActivity boxes = Robolectric.buildActivity(MeterBoxCenterActivity.class, centre).setup().get();
        ParkServer.idleUntil(() -> boxes.getFragmentManager().findFragmentById(R.id.list_frg) != null
                && ((BaseRecyclerViewFragment) boxes.getFragmentManager().findFragmentById(R.id.list_frg)).getRecyclerView().getListView().getAdapter().getItemCount() == 2 + 2);
    }

    @Test
    public void aReadingIsCorrected_thenDeleted() throws Exception {
        ParkServer.startAndLogin();
        MeterBoxCenterActivity boxes = Robolectric.buildActivity(MeterBoxCenterActivity.class,
                MeterBoxCenterActivity.newIntent(app, "t1", "电表", "2026-12")).setup().get();
        ParkServer.idleUntil(() -> readings(boxes) != null && readings(boxes).getItemCount() == 2 + 2);

        boxes.updateAmmeter(readings(boxes).getItems().get(0), "1600");
        ParkServer.idleUntil(() -> "1600".equals(readings(boxes).getItems().get(0).getZWMR04()));

        boxes.confirmDelete(readings(boxes).getItems().get(1));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ParkServer.idleUntil(() -> readings(boxes).getItemCount() == 1 + 2);
        assertEquals("mr-1", readings(boxes).getItems().get(0).getZWMR00());
    }

    private static MeterBoxListAdapter readings(MeterBoxCenterActivity activity) {
        BaseRecyclerViewFragment list = (BaseRecyclerViewFragment) activity.getFragmentManager().findFragmentById(R.id.list_frg);
        return list == null ? null : (MeterBoxListAdapter) list.getRecyclerView().getListView().getAdapter();
    }

    @Test
    public void aCancelledScanSendsNothing() throws Exception {
        ParkServer.startAndLogin();
        RecordOnlineActivity activity = Robolectric.buildActivity(RecordOnlineActivity.class, RecordOnlineActivity.createIntent(app)).setup().get();
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        ParkServer.idle(200);
        assertNull(activity.getFragmentManager().findFragmentByTag("df2"));
    }
}
