/*
 * Runs a keyword search over meetings with the same adapter and presenter as the main list. Each
 * search hands its keyword to the presenter, which keeps it for later page loads. A row tap hides
 * the keyboard, remembers the row and opens its detail screen, and the status that comes back is
 * written into that row.
 */
package cn.telvobex.feep.meeting;

import android.content.Intent;
import android.view.View;

import cn.telvobex.feep.core.base.component.FESearchListActivity;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.meeting.adapter.MeetingListAdapter;
import cn.telvobex.feep.meeting.bean.MeetingListItemBean;
import cn.telvobex.feep.meeting.presenter.MeetingListPresenter;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;

import com.renvetia.parksonline.R;

public class MeetingSearchActivity extends FESearchListActivity<MeetingListItemBean> {

    private MeetingContract.ListPresenter presenter;
    private MeetingListAdapter adapter;
    private MeetingListItemBean selectedItem;

    @Override
    public void bindData() {
        // The hint reuses the list screen's search title with an ellipsis added.
        et_Search.setHint(getResources().getString(R.string.meeting_search_title) + "...");
        adapter = new MeetingListAdapter();
        presenter = new MeetingListPresenter(this);
        // The adapter goes both on the list view and to the base class, which keeps its own
        // reference for the search results.
        listView.setAdapter(adapter);
        setAdapter(adapter);
        // No load starts here; results appear only after searchData sends a keyword.
        setPresenter(presenter);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        adapter.setOnItemClickListener((view, item) -> {
            View currentFocus = getCurrentFocus();
            if (view != null) {
                DeviceUtils.hideKeyboard(currentFocus);
            }

            selectedItem = (MeetingListItemBean) item;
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
    public void searchData(String keyword) {
        // The presenter stores the keyword, so loadMoreData keeps paging through the same search
        // results.
        presenter.refreshListData(keyword);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries data updates the remembered row, whatever the request code is,
        // and then the list redraws.
        if (data != null && selectedItem != null) {
            selectedItem.setStatus(data.getStringExtra("status"));
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
