package cn.renvetia.function.industry;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.model.entity.industry.IndustryEnterpriseVO;
import cn.renvetia.support.view.SegmentView;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;
import cn.telvobex.feep.AppHost;

import com.google.gson.JsonParser;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.EnterpriseDetailBinding;
import com.renvetia.parksonline.databinding.EnterpriseListItemBinding;
import com.renvetia.parksonline.databinding.IndustryRecordMainBinding;
import com.renvetia.parksonline.databinding.IndustryRecordTypeItemBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnterpriseArchiveTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void archive_searchParkAndTypeFiltersOpenTheEnterprisePage() throws Exception {
        RecordMainActivity activity = Robolectric.buildActivity(RecordMainActivity.class,
                RecordMainActivity.createIntent(app)).setup().get();
        AppHost.until(() -> activity.docListFragment != null && enterprises(activity.docListFragment).size() > 0);
        assertEquals("华东精密制造有限公司", enterprises(activity.docListFragment).get(0).getYEMI01());

        IndustryRecordMainBinding main = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        main.searchEdit.setText("蓝海");
        main.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.until(() -> "ent-2".equals(enterprises(activity.docListFragment).get(0).getYEMI00()));
        main.searchEdit.setText("");
        AppHost.until(() -> "ent-1".equals(enterprises(activity.docListFragment).get(0).getYEMI00()));

        SegmentView segments = (SegmentView) activity.findViewById(R.id.toolBarSegmentView);
        segments.getChildAt(1).performClick();
        AppHost.until(() -> enterprises(activity.docListFragment).size() > 0
                && "ent-3".equals(enterprises(activity.docListFragment).get(0).getYEMI00()));
        segments.getChildAt(0).performClick();
        AppHost.until(() -> enterprises(activity.docListFragment).size() > 0
                && "ent-1".equals(enterprises(activity.docListFragment).get(0).getYEMI00()));

        BaseRecyclerViewFragment types = (BaseRecyclerViewFragment) activity.getFragmentManager().findFragmentById(R.id.type_list);
        IndustryRecordTypeItemBinding type = DataBindingUtil.getBinding(row(types.getRecyclerView().getListView(), 3));
        type.typeLayout.performClick();
        AppHost.until(() -> enterprises(activity.docListFragment).size() > 0
                && "ent-2".equals(enterprises(activity.docListFragment).get(0).getYEMI00()));

        EnterpriseListItemBinding item = DataBindingUtil.getBinding(row(activity.docListFragment.getRecyclerView().getListView(), 1));
        assertEquals("蓝海生物科技有限公司", item.yemi01Text.getText().toString());
        item.rootLayout.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndustryEnterpriseMainActivity.class.getName(), page.getComponent().getClassName());

        IndustryEnterpriseMainActivity enterprise = Robolectric.buildActivity(IndustryEnterpriseMainActivity.class, page).setup().get();
        AppHost.until(() -> enterprise.baseResponse != null);
        EnterpriseDetailBinding detail = DataBindingUtil.getBinding(((ViewGroup) enterprise.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("蓝海生物科技有限公司", detail.nameText.getText().toString());

        enterprise.findViewById(R.id.yq_indu_home_zhizhi_img).performClick();
        Intent aptitudes = shadowOf(enterprise).getNextStartedActivity();
        assertEquals("q-2", aptitudes.getStringExtra("id"));
    }

    @Test
    public void archive_aSearchWithNoMatchShowsOnlyTheEmptyState() {
        RecordMainActivity activity = Robolectric.buildActivity(RecordMainActivity.class,
                RecordMainActivity.createIntent(app)).setup().get();
        AppHost.until(() -> activity.docListFragment != null && enterprises(activity.docListFragment).size() > 0);
        IndustryRecordMainBinding main = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        main.searchEdit.setText("无此企业");
        main.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View mask = activity.docListFragment.getView().findViewById(R.id.loading_mask_view);
        AppHost.until(() -> mask.getVisibility() == View.VISIBLE);
        AppHost.idle(2);

        View rows = activity.docListFragment.getRecyclerView();
        assertEquals(rows.getWidth(), mask.getWidth());
        assertEquals(rows.getHeight(), mask.getHeight());
        assertEquals(0xFF, Color.alpha(((ColorDrawable) mask.getBackground()).getColor()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void files_theTouchedEntryOpensThemAndATouchedTypeShowsItsFilesBesideTheTypes() throws Exception {
        IndustryEnterpriseMainActivity enterprise = Robolectric.buildActivity(IndustryEnterpriseMainActivity.class,
                IndustryEnterpriseMainActivity.createIntent(app, "ent-1")).setup().get();
        AppHost.until(() -> enterprise.baseResponse != null);
        AppHost.tap(AppHost.text(enterprise.getWindow().getDecorView(), app.getString(R.string.industry_enterprise_docs)));
        Intent opened = shadowOf(enterprise).getNextStartedActivity();
        assertEquals(FileInfoMainActivity.class.getName(), opened.getComponent().getClassName());

        FileInfoMainActivity files = Robolectric.buildActivity(FileInfoMainActivity.class, opened).setup().get();
        View screen = files.getWindow().getDecorView();
        AppHost.until(() -> AppHost.text(screen, "营业执照.pdf") != null);
        AppHost.tap(AppHost.text(screen, "合同资料"));
        AppHost.until(() -> AppHost.text(screen, "租赁合同.docx") != null);
    }

    @Test
    public void contracts_scrollingToTheEndAddsNoContractTwice() {
        ContractListActivity contracts = Robolectric.buildActivity(ContractListActivity.class,
                ContractListActivity.createIntent(app, "ent-1")).setup().get();
        BaseRecyclerAdapter rows = (BaseRecyclerAdapter) contracts.getRecyclerView().getListView().getAdapter();
        AppHost.until(() -> rows.getItems().size() == 1);

        contracts.onLoadMore();
        AppHost.awaitCalls();
        assertEquals(1, rows.getItems().size());
    }

    @Test
    public void contracts_oneWithoutATypeIsListedWithTheFirstTypesIcon() throws Exception {
        AppHost.stopServer();
        AppHost.signIn(AppHost.jsonDataFile(data -> data.getAsJsonObject("records").getAsJsonArray("IndustryContract").add(JsonParser.parseString(
                "{\"eid\": \"ent-1\", \"ZWC00\": \"ct-2\", \"ZWC02\": \"HT-2025-003 仓储服务合同\", \"ZWC06\": \"2025-03-01\"}"))));
        ContractListActivity contracts = Robolectric.buildActivity(ContractListActivity.class,
                ContractListActivity.createIntent(app, "ent-1")).setup().get();
        RecyclerView list = contracts.getRecyclerView().getListView();
        AppHost.until(() -> ((BaseRecyclerAdapter) list.getAdapter()).getItems().size() == 2);

        View second = row(list, 2);
        assertEquals("HT-2025-003 仓储服务合同", AppHost.find(second, TextView.class).getText().toString());
        assertEquals(R.drawable.contract_1, shadowOf(AppHost.find(second, ImageView.class).getDrawable()).getCreatedFromResId());
    }

    @SuppressWarnings("unchecked")
    private static List<IndustryEnterpriseVO> enterprises(EnterpriseListFragment fragment) {
        RecyclerView list = fragment.getRecyclerView() == null ? null : fragment.getRecyclerView().getListView();
        return list == null ? Collections.<IndustryEnterpriseVO>emptyList()
                : ((BaseRecyclerAdapter<IndustryEnterpriseVO>) list.getAdapter()).getItems();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
