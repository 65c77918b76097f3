package cn.renvetia.project.ga;

import android.app.Application;
import android.widget.ListView;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowListRequest;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowListResponse;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GaBaseInfoTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void baseInfoIsShownAndUnfollowingReachesTheServer() throws Exception {
        BusinessMyFollowVO project = new BusinessMyFollowVO();
        project.setId("p1");
        project.setProjecttype("1");
        project.setIsFollow("1");
        GaBusinessBaseInfoActivity activity = Robolectric.buildActivity(GaBusinessBaseInfoActivity.class,
                GaBusinessBaseInfoActivity.newIntent(RuntimeEnvironment.getApplication(), project)).setup().get();
        final ListView info = activity.findViewById(R.id.lastask_list);
        AppHost.until(() -> info.getAdapter().getCount() == 2);

        activity.cancleFollow(null);

        assertEquals("0", activity.followVo.getIsFollow());
        AppHost.until(() -> {
            EnterpriseMyFollowListRequest request = new EnterpriseMyFollowListRequest();
            request.setRequestType("0");
            return ((EnterpriseMyFollowListResponse) send(request)).getList().size() == 1;
        });
    }

    @Test
    public void aProjectWithoutAnUpdateTimeShowsNoUpdateLine() {
        BusinessMyFollowVO project = new BusinessMyFollowVO();
        project.setId("p1");
        project.setProjecttype("1");
        project.setZir03("智能制造");
        GaBusinessBaseInfoActivity activity = Robolectric.buildActivity(GaBusinessBaseInfoActivity.class,
                GaBusinessBaseInfoActivity.newIntent(RuntimeEnvironment.getApplication(), project)).setup().get();
        final ListView info = activity.findViewById(R.id.lastask_list);
        AppHost.until(() -> info.getAdapter().getCount() == 2);

        assertEquals("", AppHost.labelBeside(AppHost.text(activity.findViewById(android.R.id.content), "智能制造"), 1));
    }

    private static ResponseContent send(RequestContent request) throws Exception {
        final AtomicReference<ResponseContent> answer = new AtomicReference<>();
        NetworkManager.getInstance().request(request, new ContentCallback<EnterpriseMyFollowListResponse>() {
            @Override
            public void onCompleted(EnterpriseMyFollowListResponse content) {
                answer.set(content);
            }
        });
        AppHost.until(() -> answer.get() != null);
        return answer.get();
    }
}
