package cn.renvetia.function.servicecenter;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import cn.renvetia.model.entity.servicecenter.ServiceActivityWrap;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityListResponse;
import cn.renvetia.support.view.toolbar.YQToolbar;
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

import static cn.renvetia.function.servicecenter.ConsultationTest.items;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParkActivitiesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void activity_detailShowsAppendBodyCommentsAndRepliesAndTakesAReplyAndShowsTheNewestAppend() {
        BaseWrapActivity wrap = Robolectric.buildActivity(BaseWrapActivity.class, BaseWrapActivity.createIntent(app, "activity")).setup().get();
        ActivityListFragment list = (ActivityListFragment) wrap.getFragmentManager().findFragmentById(R.id.list_wrap);
        AppHost.until(() -> items(list).size() == 2);
        String key = ((ServiceActivityListResponse.ListBean) items(list).get(0)).getMasterKey();

        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, ActivityDetailActivity.createIntent(app, key)).setup().get();
        ActivityDetailFragment rows = (ActivityDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        AppHost.until(() -> items(rows).size() == 4);
        List<?> wraps = items(rows);
        int[] types = new int[4];
        for (int i = 0; i < 4; i++) {
            types[i] = ((ServiceActivityWrap) wraps.get(i)).getType();
        }
        assertEquals("[11, 8, 9, 10]", java.util.Arrays.toString(types));

        assertEquals(View.GONE, detail.findViewById(R.id.reply_lyt).getVisibility());
        AppHost.tap(AppHost.text(detail.getWindow().getDecorView(), detail.getString(R.string.reply)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.reply_lyt).getVisibility());
        ((EditText) detail.findViewById(R.id.reply_edt)).setText("收到");
        AppHost.tap(detail.findViewById(R.id.reply_btn));
        AppHost.until(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.reply_lyt).getVisibility());

        AppendActivity append = Robolectric.buildActivity(AppendActivity.class, AppendActivity.createIntent(app, key, "请携带企业简介一份。")).setup().get();
        assertEquals("请携带企业简介一份。", ((EditText) append.findViewById(R.id.editText2)).getText().toString());
        ((EditText) append.findViewById(R.id.editText2)).setText("改在三楼会议室。");
        ((YQToolbar) append.findViewById(R.id.yq_toolBar)).getRightTextView().performClick();
        AppHost.until(append::isFinishing);
        AppHost.until(() -> AppHost.text(detail.getWindow().getDecorView(), "改在三楼会议室。") != null);
    }
}
