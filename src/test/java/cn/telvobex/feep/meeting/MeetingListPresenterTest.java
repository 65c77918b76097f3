package cn.telvobex.feep.meeting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;
import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;
import cn.telvobex.feep.meeting.bean.MeetingListItemBean;
import cn.telvobex.feep.meeting.presenter.MeetingListPresenter;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingListPresenterTest {

    static class Screen implements PagedListComponent.View<MeetingListItemBean> {
        List<MeetingListItemBean> rows;
        boolean canPullUp = true;

        @Override
        public void showRefreshLoading(boolean refreshing) {
        }

        @Override
        public void refreshListData(List<MeetingListItemBean> list) {
            rows = list;
        }

        @Override
        public void loadMoreListData(List<MeetingListItemBean> list) {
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
    public void listsTheMeetingsAndSearchesThemByKeyword() {
        Screen screen = new Screen();
        MeetingListPresenter presenter = new MeetingListPresenter(screen);
        presenter.onStart();
        AppHost.until(() -> screen.rows != null);

        assertEquals(2, screen.rows.size());
        MeetingListItemBean first = screen.rows.get(0);
        assertEquals("mt1", first.getId());
        assertEquals("0", first.getStatus());
        assertEquals("2027-01-05 09:00:00", first.getStartTime());
        assertFalse(screen.canPullUp);

        screen.rows = null;
        presenter.refreshListData("安全");
        AppHost.until(() -> screen.rows != null);
        assertEquals(1, screen.rows.size());
        assertEquals("安全生产例会", screen.rows.get(0).getTitle());
    }

    @Test
    public void aStatusHandedBackAfterTheListWasRecreatedLeavesTheListOpen() {
        ActivityController<MeetingList> screen = Robolectric.buildActivity(MeetingList.class).setup();
        RecyclerView list = ((PullAndLoadMoreRecyclerView) screen.get().findViewById(R.id.listView)).getRecyclerView();
        AppHost.until(() -> ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataSourceCount() == 2);
        AppHost.row(list, 0).performClick();
        Intent detail = shadowOf(screen.get()).getNextStartedActivity();

        MeetingList recreated = screen.recreate().get();
        shadowOf(recreated).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("status", "1"));
        assertFalse(recreated.isFinishing());
    }
}
