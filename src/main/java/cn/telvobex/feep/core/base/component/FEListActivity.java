package cn.telvobex.feep.core.base.component;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;
import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;

import java.util.List;

public class FEListActivity<T> extends BaseActivity implements PagedListComponent.View<T>, PagedListComponent.ListView<T> {

    protected FEToolbar mToolBar;
    protected View layoutSearch;
    protected TextView tv_search;
    protected PullAndLoadMoreRecyclerView listView;
    protected View emptyView;

    private BaseRecyclerAdapter<T> adapter;
    private PagedListComponent.PresenterContract presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    protected int getLayoutId() {
        return R.layout.core_activity_list;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.mToolBar = toolbar;
    }

    @Override
    public void bindView() {
        layoutSearch = findViewById(R.id.layoutSearch);
        tv_search = (TextView) findViewById(R.id.tv_search);
        listView = (PullAndLoadMoreRecyclerView) findViewById(R.id.listView);
        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    public void bindListener() {
        listView.setRefreshListener(this::listDownRefresh);
        listView.setLoadMoreListener(() -> {
            if (presenter != null && presenter.hasMoreData()) {
                presenter.loadMoreData();
            } else {
                listView.loadMoreComplete();
            }
        });
    }

    public void setAdapter(BaseRecyclerAdapter<T> adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setPresenter(PagedListComponent.PresenterContract presenter) {
        this.presenter = presenter;
    }

    public void startLoadData() {
        if (presenter != null) presenter.onStart();
    }

    public void listDownRefresh() {
        if (presenter != null) presenter.refreshListData();
        else listView.setRefreshing(false);
    }

    @Override
    public void showRefreshLoading(boolean refreshing) {
        listView.setRefreshing(refreshing);
    }

    @Override
    public void refreshListData(List<T> list) {
        if (adapter != null) adapter.setDataList(list);
        setEmptyView();
    }

    @Override
    public void loadMoreListData(List<T> list) {
        if (adapter != null) adapter.addDataList(list);
        listView.loadMoreComplete();
    }

    @Override
    public void loadMoreListFail() {
        listView.showLoadMoreFailed();
    }

    @Override
    public void setCanPullUp(boolean canPullUp) {
        if (canPullUp) listView.showLoadMore();
        else listView.hideLoadMore();
    }

    @Override
    public void setEmptyView() {
        boolean empty = adapter == null || adapter.getDataSourceCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
