package cn.renvetia.function.property;

import android.app.Application;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.MeterReadingAdapter;
import cn.renvetia.function.property.adapter.PropertyAreaAdapter;
import cn.telvobex.feep.AppHost;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyAreaCenterTypeItemBinding;
import com.renvetia.parksonline.databinding.PropertyHandEditDialogBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PropertyHandTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void anAreaPickedInThePopupLeadsToItsMeters_andAReadingIsSaved() throws Exception {
        FlowManager.init(app);
        PropertyHandActivity activity = Robolectric.buildActivity(PropertyHandActivity.class, PropertyHandActivity.createIntent(app)).setup().get();
        AppHost.until(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView areas = (RecyclerView) popup.getContentView();
        areas.measure(0, 0);
        areas.layout(0, 0, 720, 1280);
        PropertyAreaCenterTypeItemBinding area = DataBindingUtil.getBinding(areas.findViewHolderForAdapterPosition(0).itemView);
        area.root.performClick();

        AppHost.until(() -> list(activity, R.id.type_list) != null && list(activity, R.id.type_list).getItemCount() == 1 + 2);
        AppHost.tap(AppHost.text(activity.getWindow().getDecorView(), "A3栋"));
        AppHost.until(() -> list(activity, R.id.data_list) != null && list(activity, R.id.data_list).getItemCount() == 1 + 2);

        activity.onEdit(((MeterReadingAdapter) list(activity, R.id.data_list)).getItems().get(0));
        AppHost.until(() -> activity.getFragmentManager().findFragmentByTag("df2") != null);
        PropertyHandEditDialogBinding edit = DataBindingUtil.getBinding(((DialogFragment) activity.getFragmentManager().findFragmentByTag("df2")).getView());
        edit.readingInput.setText("1402");
        AppHost.tap(edit.confirmButton);
        AppHost.until(() -> "抄表成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("A3栋2层", ((PropertyAreaAdapter) list(activity, R.id.type_list)).getItems().get(1).getName());
    }

    private static RecyclerView.Adapter list(PropertyHandActivity activity, int container) {
        BaseRecyclerViewFragment list = (BaseRecyclerViewFragment) activity.getFragmentManager().findFragmentById(container);
        return list == null ? null : list.getRecyclerView().getListView().getAdapter();
    }
}
