package cn.renvetia.function.property;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.MeterReadingAdapter;
import cn.telvobex.feep.AppHost;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyHandEditDialogBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PropertyHandTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void aBuildingThenAFloorTouchedListTheFloorsMeters_andAReadingEnteredIsStored_thenDeleted() throws Exception {
        FlowManager.init(app);
        PropertyHandActivity activity = Robolectric.buildActivity(PropertyHandActivity.class, PropertyHandActivity.createIntent(app)).setup().get();
        AppHost.until(() -> shadowOf(app).getLatestPopupWindow() != null);
        AppHost.tap(AppHost.text(shadowOf(app).getLatestPopupWindow().getContentView(), "东区"));

        AppHost.until(() -> list(activity, R.id.type_list) != null && list(activity, R.id.type_list).getItemCount() == 1 + 2);
        AppHost.tap(AppHost.text(activity.getWindow().getDecorView(), "A3栋"));
        AppHost.until(() -> list(activity, R.id.data_list) != null && list(activity, R.id.data_list).getItemCount() == 1 + 2);
        AppHost.tap(AppHost.text(activity.getWindow().getDecorView(), "A3栋3层"));
        AppHost.until(() -> list(activity, R.id.data_list).getItemCount() == 1 + 2 && "DB-A301".equals(meters(activity).getItems().get(0).getZWMR02()));

        AppHost.tap(activity.findViewById(R.id.data_list).findViewById(R.id.item_edit));
        AppHost.until(() -> activity.getFragmentManager().findFragmentByTag("df2") != null);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("df2");
        PropertyHandEditDialogBinding edit = DataBindingUtil.getBinding(dialog.getView());
        edit.readingInput.setText("1402");
        AppHost.tap(AppHost.text(dialog.getView(), activity.getString(R.string.core_btn_positive)));
        AppHost.until(() -> "抄表成功".equals(ShadowToast.getTextOfLatestToast()) && "1402".equals(meters(activity).getItems().get(0).getZWMR04()));

        AppHost.tap(activity.findViewById(R.id.data_list).findViewById(R.id.item_delete));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.until(() -> "".equals(meters(activity).getItems().get(0).getZWMR04()));
    }

    private static MeterReadingAdapter meters(PropertyHandActivity activity) {
        return (MeterReadingAdapter) list(activity, R.id.data_list);
    }

    private static RecyclerView.Adapter list(PropertyHandActivity activity, int container) {
        BaseRecyclerViewFragment list = (BaseRecyclerViewFragment) activity.getFragmentManager().findFragmentById(container);
        return list == null ? null : list.getRecyclerView().getListView().getAdapter();
    }
}
