/*
 * Shared base screen for paged news and bulletin lists; a subclass picks the menu through
 * getMenuInfo, whose list type drives the presenter and whose name becomes the title. The
 * presenter reports through the NewsBulletinView callbacks: page 1 replaces the adapter contents,
 * later pages are appended, and a loading footer stays while more pages exist. Pull-to-refresh
 * reaches the presenter through RefreshBridge, scrolling to the end asks for the next page, and
 * tapping a row opens its detail screen.
 */
package cn.telvobex.feep.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import cn.telvobex.feep.commonality.MessageSearchActivity;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.bean.MenuInfo;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.LoadMoreRecyclerView;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;

import com.renvetia.parksonline.R;

import java.util.List;

public abstract class NewsBulletinActivity extends BaseActivity implements NewsBulletinContract.NewsBulletinView {

    private SwipeRefreshLayout refreshLayout;
    private LoadMoreRecyclerView recyclerView;

    private NewsBulletinAdapter adapter;

    private NewsBulletinPresenter presenter;

    /**
     * Hides the refresh spinner one second after a load ends, posting to the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean loadingMore; // 是否正在加载更多..

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is built before setContentView and started after it; both shown subclasses
        // throw from getMenuInfo when their menu is missing, which ends onCreate here.
        presenter = new NewsBulletinPresenter(this, getMenuInfo().getListType());
        setContentView(R.layout.activity_news_bulletin);

        presenter.start();
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        feToolbar.setTitle(getMenuInfo().getName());
    }

    @Override
    public void bindView() {
        recyclerView = (LoadMoreRecyclerView)findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public void bindData() {
        refreshLayout.setColorSchemeResources(R.color.login_btn_defulit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter = new NewsBulletinAdapter());
        // The empty view must be set before any setItems or appendItems call, since both change
        // its visibility.
        adapter.setEmptyView(findViewById(R.id.ivErrorView));
    }

    @Override
    public void bindListener() {
        findViewById(R.id.layoutSearch).setOnClickListener(v -> {
            Intent intent = new Intent(NewsBulletinActivity.this, MessageSearchActivity.class);
            intent.putExtra("request_type", getMenuInfo().getListType().getValue());
            intent.putExtra("request_NAME",getMenuInfo().getName());
                    startActivity(intent);
        });
        recyclerView.setOnLoadMoreListener(() -> {
            if (!loadingMore && presenter.hasMore()) {
                // Set before the request and cleared in both onDataLoaded and onLoadFailed, so a
                // scroll during a pending load does not ask for the same page twice, and a failed
                // page can be retried.
                loadingMore = true;
                presenter.loadPage(presenter.getPageIndex() + 1);
            } else {
                // While a load is running or no pages remain, the footer is removed instead.
                adapter.removeFooterView();
            }
        });
        refreshLayout.setOnRefreshListener(RefreshBridge.create(presenter));
        adapter.setOnItemClickListener(this::openItemDetail);
    }

    @Override
    public void showLoading() {
        refreshLayout.post(() -> refreshLayout.setRefreshing(true));
    }

    @Override
    public void onDataLoaded(List<FEListItem> items, boolean hasMore) {
        loadingMore = false;
        mainHandler.postDelayed(() -> refreshLayout.setRefreshing(false), 1000);
        // Page index 1 replaces the list, for example after a refresh; any other index appends to
        // it.
        if (presenter.getPageIndex() == 1) {
            adapter.setItems(items);
        } else {
            adapter.appendItems(items);
        }

        if (hasMore) {
            adapter.setFooterView(com.hyphenate.chatui.R.layout.core_refresh_bottom_loading);
        } else {
            adapter.removeFooterView();
        }
    }

    @Override
    public void onLoadFailed(RequestError error) {
        loadingMore = false;
        mainHandler.postDelayed(() -> refreshLayout.setRefreshing(false), 1000);
    }

    private void openItemDetail(FEListItem item) {
        // The detail type is 1 for menu id 5, the id NewsListActivity selects, and 2 for any other
        // menu such as id 6.
        new ParticularInfo.Builder(this)
                .setClass(ParticularActivity.class)
                .setType(getMenuInfo().getId() == 5 ? 1 : 2)
                .setId(item.getId())
                .setItem(item)
                .setListType(getMenuInfo().getListType()).build().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Called in onCreate, toolBar, the search click and each item click, so a subclass's lookup
     * runs each time.
     */
    public abstract MenuInfo getMenuInfo();
}
