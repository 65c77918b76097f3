/*
 * Shows a paged list of work plans with an optional filter by user. The toolbar's add icon opens a
 * menu screen that carries the related users as JSON. A non-empty user id returned under request
 * code 1001 switches the presenter to that user's list, and back navigation clears that filter
 * before it leaves the screen. A broadcast named refreshWorkPlanList updates a single item through
 * the adapter. The static isActive flag is set on resume and cleared only on destroy.
 */
package cn.telvobex.feep.workplan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.android.protocol.entity.RelatedUserRequest;
import cn.telvobex.android.protocol.entity.RelatedUserResponse;
import cn.telvobex.android.protocol.model.User;
import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.commonality.MainMenuRecyclerViewActivity;
import cn.telvobex.feep.core.base.component.FEListActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;
import cn.telvobex.feep.workplan.adapter.WorkPlanListAdapter;
import cn.telvobex.feep.workplan.bean.WorkPlanListItemBean;

import com.renvetia.parksonline.R;

import java.util.ArrayList;

// 计划列表页面
public class WorkPlanListActivity extends FEListActivity<WorkPlanListItemBean> {
    /**
     * Stays true from the first resume until onDestroy; onPause does not clear it.
     */
    public static boolean isActive = false;

    private WorkPlanListAdapter adapter;
    private WorkPlanListContract.Presenter presenter;
    private RefreshReceiver refreshReceiver;

    /**
     * Set only by a successful related-user request; until then it stays null.
     */
    private ArrayList<User> relatedUsers;
    /**
     * An empty string means the default list. isFiltering, not this value, decides whether back
     * navigation clears the filter or closes the screen.
     */
    private String filterUserId;
    private boolean isFiltering = false;

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        feToolbar.setTitle(R.string.workplan_list);
        feToolbar.setRightIcon(R.drawable.add_btn);
        // The menu screen receives the related users as JSON and replies through onActivityResult
        // with request code 1001.
        feToolbar.setRightImageClickListener(v -> {
            Intent intent = new Intent(this, MainMenuRecyclerViewActivity.class);
            intent.putExtra("menu_dialog_type", "workplan_dialog_menu");
            intent.putExtra("workplan_users", JsonHelper.getInstance().toJson(relatedUsers));
            startActivityForResult(intent, 1001);
        });
        feToolbar.setNavigationOnClickListener(v -> {
            // Mirrors onBackPressed: the first back step drops the filter and reloads with refresh
            // false, so the repository serves the default list from its cache if it has one.
            if (isFiltering) {
                isFiltering = false;
                filterUserId = "";
                presenter.loadData(filterUserId, false);
            } else {
                finish();
            }
        });
    }

    @Override
    public void bindView() {
        super.bindView();
        // The search bar is hidden, and the presenter ignores keyword refreshes anyway.
        layoutSearch.setVisibility(View.GONE);
    }

    @Override
    public void bindData() {
        super.bindData();
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter("refreshWorkPlanList");
        // Registered here and unregistered in onDestroy; the two calls must stay paired or the
        // receiver outlives the activity.
        this.registerReceiver(this.refreshReceiver, filter);
        adapter = new WorkPlanListAdapter(this);
        presenter = new WorkPlanListPresenter(this);
        setAdapter(adapter);
        setPresenter(presenter);
        // Runs alongside the list load; if it fails, relatedUsers stays null and the menu gets no
        // users.
        loadRelatedUsers();
        startLoadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        adapter.setOnItemClickListener((view, itemData) -> {
            WorkPlanListItemBean item = (WorkPlanListItemBean) itemData;
            String planId = item.getId();
            // Opens plan details as type 5, passing the current filter user id along with the plan
            // id.
            new ParticularInfo.Builder(this)
                    .setType(5)
                    .setTargetClass(ParticularActivity.class)
                    .setId(planId)
                    .setUserId(filterUserId)
                    .build()
                    .start();
        });
    }

    @Override
    public void listDownRefresh() {
        // Pull-down always goes to the network for the current filter and bypasses the repository
        // cache.
        presenter.loadData(filterUserId, true);
    }

    private void loadRelatedUsers() {
        RelatedUserRequest request = new RelatedUserRequest();
        request.setRequestType("0");
        NetworkManager.getInstance().request(request, new ContentCallback(this) {
            @Override
            public void onCompleted(ResponseContent response) {
                handleRelatedUsers((RelatedUserResponse) response);
            }

            @Override
            public void onCompleted(Object response) {
                handleRelatedUsers((RelatedUserResponse) response);
            }

            @Override
            public void onFailure(RequestError error) {
                // Ignore
            }

            public void handleRelatedUsers(RelatedUserResponse response) {
                // Only error code "0" replaces the users; any other code, like onFailure, leaves
                // the previous value in place.
                if ("0".equals(response.getErrorCode())) {
                    relatedUsers = response.getUsers();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isFiltering) {
            isFiltering = false;
            filterUserId = "";
            presenter.loadData(filterUserId, false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Refresh false lets a list that was already loaded for this user come from the repository
     * cache; a user with no cached list falls through to a network request.
     */
    private void applyUserFilter(String userId) {
        filterUserId = userId;
        isFiltering = true;
        presenter.loadData(filterUserId, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty user id from the menu changes the filter; a cancelled or empty result
        // leaves the current list as it is.
        if (requestCode == 1001 && data != null) {
            String selectedUserId = data.getStringExtra("workplan_user_id");
            if (!TextUtils.isEmpty(selectedUserId)) {
                applyUserFilter(selectedUserId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(refreshReceiver);
        isActive = false;
    }

    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The planID extra is handed to the adapter as is, so it is null if the sender left it
            // out.
            String planId = intent.getStringExtra("planID");
            adapter.refreshItem(planId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.endPageWithSession(this, "WorkPlanList");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.startPageWithSession(this, "WorkPlanList");
        isActive = true;
    }
}
