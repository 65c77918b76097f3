package cn.renvetia.function.industry;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.telvobex.feep.AppHost;

import com.github.mikephil.charting.data.PieEntry;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryTypeCountActivityBinding;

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
public class IndustryStatisticsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void typeCounts_eachModeChartsItsOwnListsThenTheRuleUpRanking() throws Exception {
        TypeCountsActivity activity = Robolectric.buildActivity(TypeCountsActivity.class, TypeCountsActivity.newIntent(app)).setup().get();
        IndustryTypeCountActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        AppHost.until(() -> binding.chart.getData() != null);

        assertEquals(2, binding.upList.getAdapter().getCount());
        assertEquals(1, binding.dowmList.getAdapter().getCount());
        PieEntry inner = binding.chart.getData().getDataSetByIndex(0).getEntryForIndex(0);
        assertEquals("规上2", inner.getLabel());

        binding.segmentView.getChildAt(1).performClick();
        AppHost.until(() -> "限上1".equals(binding.chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getLabel()));
        assertEquals(1, binding.upList.getAdapter().getCount());
        assertEquals(2, binding.dowmList.getAdapter().getCount());
        binding.segmentView.getChildAt(0).performClick();
        AppHost.until(() -> "规上2".equals(binding.chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getLabel()));

        AppHost.tap(AppHost.text(activity.getWindow().getDecorView(), activity.getString(R.string.industry_rule_up_enterprise)));
        Intent ranking = shadowOf(activity).getNextStartedActivity();
        assertEquals("rule_up", ranking.getStringExtra("type"));
        IndustryBaseWrapActivity wrap = Robolectric.buildActivity(IndustryBaseWrapActivity.class, ranking).setup().get();
        AppHost.until(() -> adapterOf(wrap).getItemCount() == 2 + 2);
    }

    @Test
    public void taxRanking_firstRowIsHighlightedAndTheRestAreRankRows() throws Exception {
        IndustryBaseWrapActivity wrap = Robolectric.buildActivity(IndustryBaseWrapActivity.class,
                IndustryBaseWrapActivity.createIntent(app, "tax")).setup().get();
        AppHost.until(() -> adapterOf(wrap).getItemCount() == 3 + 2);

        RecyclerView.Adapter adapter = adapterOf(wrap);
        assertEquals(5, adapter.getItemViewType(1));
        assertEquals(6, adapter.getItemViewType(2));
        assertEquals(6, adapter.getItemViewType(3));
    }

    @Test
    public void rankings_aTouchOnARankRowOpensItsEnterprise() throws Exception {
        for (String ranking : new String[]{"tax", "output"}) {
            IndustryBaseWrapActivity wrap = Robolectric.buildActivity(IndustryBaseWrapActivity.class,
                    IndustryBaseWrapActivity.createIntent(app, ranking)).setup().get();
            View screen = wrap.getWindow().getDecorView();
            AppHost.until(() -> AppHost.text(screen, "蓝海生物科技有限公司") != null);
            AppHost.tap(AppHost.text(screen, "蓝海生物科技有限公司"));
            Intent page = shadowOf(wrap).getNextStartedActivity();
            assertEquals(ranking, IndustryEnterpriseMainActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(ranking, "ent-2", page.getStringExtra("id"));
        }
    }

    @Test
    public void output_eachIndustrysRowReachesTheList() throws Exception {
        OutputActivity activity = Robolectric.buildActivity(OutputActivity.class, OutputActivity.createIntent(app)).setup().get();
        ListView rows = activity.findViewById(R.id.out_list);
        AppHost.until(() -> rows.getCount() == 3);
        AppHost.idle(2);
        assertEquals(3, rows.getChildCount());
    }

    private static RecyclerView.Adapter adapterOf(IndustryBaseWrapActivity wrap) {
        BaseRecyclerViewFragment list = (BaseRecyclerViewFragment) wrap.getFragmentManager().findFragmentById(R.id.list_wrap);
        return list.getRecyclerView().getListView().getAdapter();
    }
}
