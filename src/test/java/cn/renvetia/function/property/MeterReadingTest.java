package cn.renvetia.function.property;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.MeterBoxListAdapter;
import cn.telvobex.feep.AppHost;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MeterBoxEditDialogBinding;
import com.renvetia.parksonline.databinding.PropertyRecordOnlineActivityBinding;
import com.renvetia.parksonline.databinding.PropertyRecordOnlineItemBinding;
import com.zxing.camera.CameraManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeterReadingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void scanABoxEnterTheReadingAndSave_thenOpenTheBoxCentre() throws Exception {
        RecordOnlineActivity activity = Robolectric.buildActivity(RecordOnlineActivity.class, RecordOnlineActivity.createIntent(app)).setup().get();
        PropertyRecordOnlineActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        AppHost.until(() -> binding.contentList.getAdapter().getCount() == 2);
        assertEquals(2, binding.chart.getData().getEntryCount());

        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("result", "box-a101"));
        AppHost.until(() -> activity.getFragmentManager().findFragmentByTag("df2") != null);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("df2");
        MeterBoxEditDialogBinding edit = DataBindingUtil.getBinding(dialog.getView());
        assertEquals("表码：DB-A101", edit.titleView.getText().toString());
        edit.dateEdit.setText("1688");
        AppHost.tap(AppHost.text(dialog.getView(), activity.getString(R.string.core_btn_positive)));
        AppHost.until(() -> "抄表成功".equals(ShadowToast.getTextOfLatestToast()));

        ListAdapter history = binding.contentList.getAdapter();
        PropertyRecordOnlineItemBinding row = DataBindingUtil.getBinding(history.getView(0, null, binding.contentList));
        row.meterNumberView.performClick();
        Intent centre = shadowOf(activity).getNextStartedActivity();
        assertEquals("t1", centre.getStringExtra("type"));
        MeterBoxCenterActivity boxes = Robolectric.buildActivity(MeterBoxCenterActivity.class, centre).setup().get();
        AppHost.until(() -> boxes.getFragmentManager().findFragmentById(R.id.list_frg) != null
                && ((BaseRecyclerViewFragment) boxes.getFragmentManager().findFragmentById(R.id.list_frg)).getRecyclerView().getListView().getAdapter().getItemCount() == 2 + 2);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), readings(boxes).getItems().get(0).getZWMR06());
    }

    @Test
    public void aReadingIsCorrected_thenDeleted() throws Exception {
        MeterBoxCenterActivity boxes = Robolectric.buildActivity(MeterBoxCenterActivity.class,
                MeterBoxCenterActivity.newIntent(app, "t1", "电表", "2026-12")).setup().get();
        AppHost.until(() -> readings(boxes) != null && readings(boxes).getItemCount() == 2 + 2);

        boxes.updateAmmeter(readings(boxes).getItems().get(0), "1600");
        AppHost.until(() -> "1600".equals(readings(boxes).getItems().get(0).getZWMR04()));

        boxes.confirmDelete(readings(boxes).getItems().get(1));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.until(() -> readings(boxes).getItemCount() == 1 + 2);
        assertEquals("mr-1", readings(boxes).getItems().get(0).getZWMR00());
    }

    private static MeterBoxListAdapter readings(MeterBoxCenterActivity activity) {
        BaseRecyclerViewFragment list = (BaseRecyclerViewFragment) activity.getFragmentManager().findFragmentById(R.id.list_frg);
        return list == null ? null : (MeterBoxListAdapter) list.getRecyclerView().getListView().getAdapter();
    }

    @Test
    public void theScanScreenHandsBackTheCodeItSees() throws Exception {
        ActivityController<PropertyNewScanActivity> controller = Robolectric.buildActivity(PropertyNewScanActivity.class).setup();
        PropertyNewScanActivity scan = controller.get();
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.capture_preview)).getHolder());
        Point size = CameraManager.get().getCameraResolution();
        Rect box = CameraManager.get().getFramingRectInPreview();
        BitMatrix code = new QRCodeWriter().encode("box-a101", BarcodeFormat.QR_CODE, box.width(), box.height());
        byte[] frame = new byte[size.x * size.y];
        for (int y = 0; y < size.y; y++) {
            for (int x = 0; x < size.x; x++) {
                int px = size.y - 1 - y - box.left;
                int py = x - box.top;
                boolean dark = px >= 0 && px < box.width() && py >= 0 && py < box.height() && code.get(px, py);
                frame[x + y * size.x] = (byte) (dark ? 0 : 255);
            }
        }
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        shadowOf(camera).invokePreviewCallback(frame);
        AppHost.until(scan::isFinishing);
        assertEquals("box-a101", shadowOf(scan).getResultIntent().getStringExtra("result"));
        controller.pause();
    }

    @Test
    public void aCancelledScanSendsNothing() throws Exception {
        RecordOnlineActivity activity = Robolectric.buildActivity(RecordOnlineActivity.class, RecordOnlineActivity.createIntent(app)).setup().get();
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        AppHost.idle(3);
        assertNull(activity.getFragmentManager().findFragmentByTag("df2"));
    }
}
