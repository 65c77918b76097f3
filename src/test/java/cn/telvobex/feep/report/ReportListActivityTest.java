package cn.telvobex.feep.report;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportListActivityTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void showsTheReportsOfTheServer() {
        ReportListActivity activity = AppHost.open(ReportListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class));
        AppHost.until(() -> adapter(activity).getItemCount() > 0);

        RecyclerView.Adapter adapter = adapter(activity);
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new android.widget.FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("园区运营周报", ((TextView) holder.itemView.findViewById(R.id.form_list_item_name)).getText().toString());
    }

    private static RecyclerView.Adapter adapter(ReportListActivity activity) {
        return ((PullAndLoadMoreRecyclerView) activity.findViewById(R.id.listView)).getRecyclerView().getAdapter();
    }
}
