/*
 * Base list screen for knowledge files, generic over the item type T, acting as the view side of
 * PubRecContract.PagedView. Subclasses create the adapter and presenter in bindData and hand them
 * over through setAdapter and setPresenter. The presenter then drives the screen through the
 * callbacks here: loading dialog, refresh spinner, full item lists, appended pages and the
 * load-more footer. Pull-to-refresh and load-more gestures on recyclerView go back to the
 * presenter's loadFiles and loadMore. The Handler created in bindData is shared with subclasses
 * for delayed work.
 */
package cn.telvobex.feep.knowledge;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.knowledge.adapter.SelectableListAdapter;
import cn.telvobex.feep.knowledge.contract.PubRecContract;
import cn.telvobex.feep.knowledge.presenter.PublishedFilePresenter;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * @describe 知识文件列表页基类
 */

public class PubAndRecBaseListActivity<T> extends BaseActivity implements PubRecContract.PagedView<T> {

    /**
     * Looked up from R.id.listview in bindView, so it is null until bindView has run.
     */
    protected PullAndLoadMoreRecyclerView recyclerView;
    protected ImageView errorLayout;
    protected LinearLayout bottomMenuLayout;

    /**
     * Private copy of the subclass's adapter, used only for item updates and the empty-state
     * check; subclasses keep their own typed reference to the same object.
     */
    private SelectableListAdapter<T> adapter;

    protected FEToolbar toolbar;

    protected Handler handler;

    protected PubRecContract.Presenter presenter;

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        this.toolbar = toolbar;
        this.toolbar.showNavigationIcon();
        this.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void bindView() {
        super.bindView();
        recyclerView = findViewById(R.id.listview);
        errorLayout = findViewById(com.hyphenate.chatui.R.id.error_layout);
        bottomMenuLayout = findViewById(R.id.llBottomMenu);
    }

    public void setAdapter(SelectableListAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Takes the concrete PublishedFilePresenter but stores it under the contract type, so the
     * gesture listeners only see the Presenter interface.
     */
    public void setPresenter(PublishedFilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindData() {
        super.bindData();
        // Created here rather than in bindView, so setRefreshing(false) and the subclasses'
        // delayed first load both depend on bindData having run.
        handler = new Handler();

    }

    @Override
    public void bindListener() {
        super.bindListener();

        // The lambdas read presenter only when a gesture fires, so registering them before a
        // subclass calls setPresenter does no harm.
        recyclerView.setRefreshListener(() -> presenter.loadFiles());

        recyclerView.setLoadMoreListener(() -> presenter.loadMore());
    }

    @Override
    public void setLoading(boolean show) {
        if (show) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(int msgResId) {
        ToastUtil.showToast(getString(msgResId));
    }

    @Override
    public void setRefreshing(boolean show) {
        if (show) {
            recyclerView.setRefreshing(true);
        } else {
            // Hiding the spinner is posted 500 ms later on the shared handler instead of happening
            // at once; showing it is immediate.
            handler.postDelayed(() -> recyclerView.setRefreshing(false), 500);
        }
    }

    @Override
    public void showItems(List<T> list) {
        adapter.setItems(list);
        // Runs after setItems so the count reflects the new list: an empty list leaves 0 items and
        // shows the error image.
        showEmptyView();
    }

    @Override
    public void showEmptyView() {
        if (adapter.getItemCount() == 0) {
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendItems(List<T> list) {
        adapter.addItems(list);
        recyclerView.loadMoreComplete();
    }

    @Override
    public void finishLoadMore() {
        // Marks the footer as failed and then completes the load, so the list can accept another
        // load-more gesture.
        recyclerView.showLoadMoreFailed();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void refresh() {
        // In the subclasses, onBackPressed either leaves select mode or finishes the screen;
        // loadFiles then reloads the first page.
        this.onBackPressed();
        presenter.loadFiles();
    }

    @Override
    public void showAlert(int msgResId, MessageDialog.OnButtonClickListener listener) {
        // Only the confirm button forwards to the caller's listener; cancel gets null text and no
        // listener.
        new MessageDialog.Builder(this)
                .setContent(getString(msgResId))
                .setConfirmButton(null, listener)
                .setCancelButton(null, null)
                .build()
                .show();
    }

    @Override
    public void finishLoading() {
    }

    @Override
    public void setLoadMoreEnabled(boolean canLoadMore) {
        if (canLoadMore) {
            // The footer view is what exposes the load-more gesture, so it is added or removed
            // here according to the presenter's canLoadMore.
            recyclerView.addFooterView();
        } else {
            recyclerView.removeFooterView();
        }
    }
}
