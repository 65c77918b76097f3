package cn.renvetia.function.servicecenter;

import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.model.entity.servicecenter.ServiceAskWrap;
import cn.renvetia.model.entity.servicecenter.ServiceTutorWrap;
import cn.renvetia.model.protocol.servicecenter.ServiceAskOnlineListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    static List<?> items(BaseRecyclerViewFragment fragment) {
        return ((BaseRecyclerAdapter) fragment.getRecyclerView().getListView().getAdapter()).getItems();
    }

    @Test
    public void askOnline_searchNarrowsTheListAndAThreadTakesAReplyButNotAnEmptyOne() {
        AskOnlineActivity asks = Robolectric.buildActivity(AskOnlineActivity.class, AskOnlineActivity.createIntent(app)).setup().get();
        AskOnlineListFragment list = (AskOnlineListFragment) asks.getFragmentManager().findFragmentById(R.id.list_wrap);
        AppHost.until(() -> items(list).size() == 2);
        ((EditText) asks.findViewById(R.id.yq_search_edit)).setText("停车");
        AppHost.until(() -> items(list).size() == 1);
        assertEquals("停车办理", ((ServiceAskOnlineListResponse.ListBean) items(list).get(0)).getTitle());

        AskOnlineDetailActivity detail = Robolectric.buildActivity(AskOnlineDetailActivity.class,
                AskOnlineDetailActivity.createIntent(app, "q1")).setup().get();
        AskOnlineDetailFragment thread = (AskOnlineDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        AppHost.until(() -> items(thread).size() == 2);
        assertEquals("入驻需要准备哪些材料？", ((ServiceAskWrap) items(thread).get(0)).getContent());
        assertTrue(((ServiceAskWrap) items(thread).get(1)).getReplyBean().isLastOne());

        detail.findViewById(R.id.reply_btn).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.reply_edt)).setText("谢谢");
        detail.findViewById(R.id.reply_btn).performClick();
        AppHost.until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tutorDetail_listsEachQuestionFollowedByItsReplies() {
        TutorDetailActivity tutor = Robolectric.buildActivity(TutorDetailActivity.class, TutorDetailActivity.newIntent(app, "e1")).setup().get();
        ListView rows = (ListView) tutor.findViewById(R.id.list_askuser);
        AppHost.until(() -> rows.getAdapter().getCount() == 2);
        assertEquals("融资路演怎么准备？", ((ServiceTutorWrap) rows.getAdapter().getItem(0)).getItem().getContent());
        assertEquals("先讲清楚市场和团队。", ((ServiceTutorWrap) rows.getAdapter().getItem(1)).getSecond().getContent());
    }
}
