package cn.telvobex.feep.workplan;

import android.app.Application;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.workplan.bean.WorkPlanListItemBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkPlanListPresenterTest {

    static class Screen implements PagedListComponent.ListView<WorkPlanListItemBean> {
        List<WorkPlanListItemBean> rows;
        boolean canPullUp = true;

        @Override
        public void showRefreshLoading(boolean refreshing) {
        }

        @Override
        public void refreshListData(List<WorkPlanListItemBean> list) {
            rows = list;
        }

        @Override
        public void loadMoreListData(List<WorkPlanListItemBean> list) {
        }

        @Override
        public void loadMoreListFail() {
        }

        @Override
        public void setCanPullUp(boolean canPullUp) {
            this.canPullUp = canPullUp;
        }

        @Override
        public void setEmptyView() {
        }
    }

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void othersPlansAreListedWithTheirSenders() {
        Screen screen = new Screen();
        new WorkPlanListPresenter(screen).onStart();
        AppHost.until(() -> screen.rows != null);

        assertEquals(2, screen.rows.size());
        WorkPlanListItemBean first = screen.rows.get(0);
        assertEquals("wp1", first.getId());
        assertEquals("李四", first.getSendUser());
        assertEquals("u002", first.getSendUserId());
        assertTrue(first.isNews());
        assertFalse(screen.rows.get(1).isNews());
        assertFalse(screen.canPullUp);
    }
}
