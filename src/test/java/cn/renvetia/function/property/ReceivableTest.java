package cn.renvetia.function.property;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyReceivableActivityBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceivableTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void theAxisLabelsFollowTheYearShown() throws Exception {
        ReceivableActivity activity = Robolectric.buildActivity(ReceivableActivity.class,
                ReceivableActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        PropertyReceivableActivityBinding binding = DataBindingUtil.getBinding(content);
        AppHost.until(() -> bars(activity) == 3);
        assertTrue(texts(content).contains("1000"));

        binding.imgShowUp.performClick();
        AppHost.until(() -> bars(activity) == 2);
        assertTrue(texts(content).contains("50"));
        assertFalse(texts(content).contains("1000"));
        assertEquals(View.VISIBLE, binding.imgShowNext.getVisibility());
    }

    private static int bars(ReceivableActivity activity) {
        BaseRecyclerViewFragment list = (BaseRecyclerViewFragment) activity.getFragmentManager().findFragmentById(R.id.receiver_list);
        return list == null ? -1 : list.getRecyclerView().getListView().getAdapter().getItemCount() - 2;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && !(view instanceof android.support.v7.widget.RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
