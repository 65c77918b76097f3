/*
 * Pull-to-refresh layout holding a ListView with a ListFootView footer, reporting refresh and
 * load-more requests through LoadListener. Load-more fires when the scroll nears the end and
 * loadMorePending is set. The flag is cleared as it fires and set again by onRefresh or
 * onDataLoaded, so one request is made per arming. Tapping the footer's retry text also requests
 * more, and nothing in this class stops the refresh spinner.
 */
package cn.renvetia.support.view.swiperefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renvetia.parksonline.R;

public class SwipeRefreshListView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener,
		ListFootView.FootClickListener {

	private Context context;
	private ListView listView;
	private ListFootView footView;
	private LoadListener listener;
	/**
	 * Starts false, so scrolling requests nothing until a refresh or onDataLoaded(true).
	 */
	private boolean loadMorePending = false;
	/**
	 * How many positions from the end, footer included, the last visible row must reach.
	 */
	private int loadMoreThreshold = 1;

	public SwipeRefreshListView(Context context) {
		this(context, null);
	}

	public SwipeRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		// Registers itself through super so its own onRefresh runs; calling the public
		// setOnRefreshListener later replaces it, and then onRefresh here no longer arms
		// load-more.
		super.setOnRefreshListener(this);
		initListView();
		initFootView();
		setColorSchemeResources(R.color.yq_primary_dark, R.color.yq_primary);
	}

	private void initListView() {
		listView = new ListView(context);
		listView.setDividerHeight(0);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addView(listView, params);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// No load-more while a refresh is running.
				if (!isRefreshing()) {
					// One-shot: the flag is cleared before onLoadMore. onRefresh and onDataLoaded
					// set it again. totalItemCount includes the footer, so with a threshold of 1
					// loading starts once the footer position is visible.
					if (loadMorePending
							&& view.getLastVisiblePosition() >= totalItemCount - loadMoreThreshold) {
						Log.e("Test", "loading................");
						loadMorePending = false;
						if (listener != null) {
							Log.e("Test", "loading++++++++++++++++++++++++++++++");
							listener.onLoadMore();
						}
					}
				}
			}
		});
	}

	private void initFootView() {
		footView = new ListFootView(context);
		// Added in the constructor path, so the footer is in place before any adapter is set.
		listView.addFooterView(footView);
		footView.setOnFootClickListener(this);
	}

	/**
	 * Requests more straight away, without checking or clearing loadMorePending.
	 */
	@Override
	public void onFootClick() {
		Log.d("dd", "dianji ");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public void onRefresh() {
		
		// Allows a load-more after this refresh; onDataLoaded allows the next one.
		loadMorePending = true;
		// Keeps the footer gone; only the footer's own showLoading makes it visible again.
		footView.hideFully();
		if (listener != null) {
			listener.onRefreshStarted();
		}
	}

	/**
	 * Notify the view that a data load has completed.
	 *
	 * @param hasMore true if there is more data left to load.
	 */
	public void onDataLoaded(boolean hasMore) {
		// Only re-arms load-more; it touches neither the spinner nor the footer.
		loadMorePending = hasMore;
	}

	public void setAdapter(ListAdapter adapter) {
		// The adapter must not be null; an empty one hides the footer fully before it is attached.
		if (adapter.getCount() == 0) {
			footView.hideFully();
		}
		listView.setAdapter(adapter);
	}

	public LoadListener getListener() {
		return listener;
	}

	public void setListener(LoadListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces this view as the refresh listener.
	 */
	@Override
	public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
		super.setOnRefreshListener(listener);
	}

	public int getLoadMoreThreshold() {
		return loadMoreThreshold;
	}

	/**
	 * With 20 rows plus the footer, totalItemCount is 21: a threshold of 1 fires at last visible
	 * position 20, a threshold of 3 at position 18.
	 */
	public void setLoadMoreThreshold(int loadMoreThreshold) {
		this.loadMoreThreshold = loadMoreThreshold;
	}

	public ListView getListView() {
		return listView;
	}

	public void setSelector(Drawable sel) {
		listView.setSelector(sel);
	}

	public void setSelector(int resId) {
		listView.setSelector(resId);
	}

	public interface LoadListener {
		void onRefreshStarted();
		void onLoadMore();
	}
}
