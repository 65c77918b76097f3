/*
 * Shows the paged meeting list screen by wiring a MeetingListAdapter and a MeetingListPresenter
 * into the base list activity, then starting the load. Tapping the search bar opens
 * MeetingSearchActivity. Tapping a row opens the detail screen with request code 0 and remembers
 * that row, so the status the detail screen returns can be written back into it and shown. The
 * static visible flag and the analytics page tracking follow the activity lifecycle.
 */
package cn.telvobex.feep.meeting;

import android.content.Intent;
import android.view.View;

import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.core.base.component.FEListActivity;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.meeting.adapter.MeetingListAdapter;
import cn.telvobex.feep.meeting.bean.MeetingListItemBean;
import cn.telvobex.feep.meeting.presenter.MeetingListPresenter;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;

import com.renvetia.parksonline.R;

public class MeetingList extends FEListActivity<MeetingListItemBean> {

    /**
     * Static, so every instance shares it and it can be read without one. It is set true on resume
     * and on a row tap, and set false only in onDestroy, so it stays true while the screen is
     * paused.
     */
    public static boolean visible = false;
    /**
     * The row that opened the detail screen. onActivityResult changes this object in place, and it
     * is the bean the adapter handed to the click listener, so the redraw shows the new status.
     */
    private MeetingListItemBean selectedItem;

    private MeetingListAdapter adapter;
    private PagedListComponent.PresenterContract presenter;

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.meeting_manager);
    }

    @Override
    public void bindView() {
        super.bindView();

        tv_search.setText(getResources().getString(R.string.meeting_search_title));
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER); // 禁用滑动到顶部继续滑动
    }

    @Override
    public void bindData() {
        super.bindData();
        adapter = new MeetingListAdapter();
        // This activity is passed in as the presenter's view, so it receives the refreshed and
        // appended pages.
        presenter = new MeetingListPresenter(this);
        setAdapter(adapter);
        setPresenter(presenter);

        startLoadData(); // 开启加载数据
    }

    @Override
    public void bindListener() {
        super.bindListener();
        layoutSearch.setOnClickListener(view -> {
            Intent intent = new Intent(this, MeetingSearchActivity.class);
            startActivity(intent);
        });

        adapter.setOnItemClickListener((view, item) -> {
            visible = true;
            selectedItem = (MeetingListItemBean) item;
            // The particular type 3 and the meeting id choose which detail to show. Request code 0
            // is the value onActivityResult checks for.
            new ParticularInfo.Builder(this)
                    .setTargetClass(ParticularActivity.class)
                    .setParticularType(3)
                    .setBusinessId(selectedItem.getId())
                    .setRequestCode(0)
                    .build()
                    .start();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a detail-screen result that carries data changes the row. The returned status
        // replaces the stored one, and the list redraws so the adapter picks the matching icon.
        if (requestCode == 0 && data != null && selectedItem != null) {
            selectedItem.setStatus(data.getStringExtra("status"));
            adapter.notifyDataSetChanged();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking starts here and ends in onPause under the same page name, so each period on
        // screen is recorded as one page session.
        AnalyticsHelper.startPageWithSession(this, "MeetingList");
        visible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.endPageWithSession(this, "MeetingList");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only here, so the flag reads false only after the screen is destroyed.
        visible = false;
    }
}
