package cn.renvetia.function.business;

import android.app.Application;

import cn.renvetia.model.entity.business.BusinessApplyVO;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.telvobex.feep.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectApplicationsTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void allApplicationsAreListed() throws Exception {
        List<?> rows = AppHost.rows(AppHost.show(ApplyListFragment.newInstance()));

        assertEquals(2, rows.size());
    }

    @Test
    public void aProjectsCentreListsOnlyItsOwnApplications() throws Exception {
        BusinessMyFollowVO project = new BusinessMyFollowVO();
        project.setId("p2");
        project.setProjecttype("1");

        List<?> rows = AppHost.rows(AppHost.show(ApplyListFragment.newInstanceWithVo(true, project)));

        assertEquals(1, rows.size());
        assertEquals("租金优惠请示", ((BusinessApplyVO) rows.get(0)).getDescribe());
    }
}
