package cn.telvobex.feep.core.base.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feep.core.R;

public class PullAndLoadMoreRecyclerView extends SwipeRefreshLayout {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final RecyclerView recyclerView;
    private final View footerView;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean canLoadMore = true;

    public PullAndLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullAndLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        container.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        footerView = LayoutInflater.from(context).inflate(R.layout.core_refresh_bottom_loading, container, false);
        footerView.setVisibility(View.GONE);
        container.addView(footerView);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy <= 0 || loading || !canLoadMore || loadMoreListener == null) return;
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    loading = true;
                    footerView.setVisibility(View.VISIBLE);
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        setEnabled(canRefresh);
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    public void loadMoreComplete() {
        loading = false;
        footerView.setVisibility(View.GONE);
    }

    public void finishLoadMore() {
        loadMoreComplete();
    }

    public void showLoadMoreFailed() {
        loading = false;
        footerView.setVisibility(View.GONE);
    }

    public void showLoadMore() {
        canLoadMore = true;
    }

    public void hideLoadMore() {
        canLoadMore = false;
        footerView.setVisibility(View.GONE);
    }

    public void addFooterView() {
        canLoadMore = true;
    }

    public void removeFooterView() {
        canLoadMore = false;
        footerView.setVisibility(View.GONE);
    }

    public void hideFooterView() {
        removeFooterView();
    }
}
