/*
 * Pull-to-refresh layout holding a RecyclerView, laid out as a list or as a two-column grid, that
 * works with a BaseRecyclerAdapter and its spacer and footer rows. Load-more requests reach
 * RecyclerLoadListener when a downward scroll nears the end while loadMorePending is set, when the
 * footer's retry text is tapped, or from a delayed check after onDataLoaded when the whole list
 * fits on screen. onDataLoaded stops the spinner, re-arms the flag and sets the footer state.
 * setAdapter must come before onRefresh, hideFooter or onDataLoaded, since each uses the adapter.
 */
package cn.renvetia.support.view.swiperefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvetia.parksonline.R;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public class SwipeRefreshRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener,
		ListFootView.FootClickListener {

	private Context context;
	private RecyclerView recyclerView;
	private BaseRecyclerAdapter adapter;
	private RecyclerLoadListener listener;
	/**
	 * Cleared when a scroll fires load-more, set by onRefresh and by onDataLoaded with more data,
	 * and cleared by hideFooter.
	 */
	private boolean loadMorePending = false;
	/**
	 * With 10 items the adapter has 12 positions, so a threshold of 3 fires once position 9 is
	 * visible.
	 */
	private int loadMoreThreshold = 3;
	private boolean gridMode;
	/**
	 * Once true, scheduleLoadCheck starts no more timers; nothing here sets it back to false.
	 */
	private boolean pendingCheck;

	public SwipeRefreshRecyclerView(Context context) {
		this(context, null);
	}

	public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwipeRefreshRecyclerView, 0, 0);
		// When true, the list is a two-column grid.
		gridMode = ta.getBoolean(R.styleable.SwipeRefreshRecyclerView_srv_gridMode, false);
		// A TypedArray must be recycled after use.
		ta.recycle();
		// Must follow reading gridMode, because the recycler view picks its layout manager from
		// it.
		init();

	}

	private void init() {
		super.setOnRefreshListener(this);
		initRecyclerView();
		setColorSchemeResources(R.color.yq_primary_dark, R.color.yq_primary);
	}
	
	/**
	 * For grids, the spacer and footer span the full row and each item takes one cell, so with two
	 * columns position 0 and the footer each take both.
	 */
	public void setLayoutManager(RecyclerView.LayoutManager layoutManager){
		recyclerView.setLayoutManager(layoutManager);
		if (layoutManager instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
			// The lookup queries the adapter at layout time, so an adapter must be attached by
			// then.
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					int itemType = recyclerView.getAdapter().getItemViewType(position);
					return (itemType == BaseRecyclerAdapter.TYPE_FOOTER || itemType == BaseRecyclerAdapter.TYPE_SPACER) ? gridLayoutManager.getSpanCount() : 1;
				}
			});
		}
	}

	private void initRecyclerView() {
		// Inflated with no parent, so the root's XML layout params are ignored; match-parent
		// params are given when it is added below.
		recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.yq_recycler_view, null);
		if (gridMode) {
			// Goes through setLayoutManager so the grid gets its span lookup.
			setLayoutManager(new GridLayoutManager(context, 2));
		} else {
			recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		}
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addView(recyclerView, params);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				if (!isRefreshing()) {
					// The cast holds for both built-in modes because GridLayoutManager extends
					// LinearLayoutManager; any other manager throws ClassCastException here.
					int lastVisibleItem = ((LinearLayoutManager) SwipeRefreshRecyclerView.this.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
					int totalItemCount = SwipeRefreshRecyclerView.this.recyclerView.getLayoutManager().getItemCount();
					if (loadMorePending
							&& lastVisibleItem >= totalItemCount - loadMoreThreshold) {
						// Only downward scrolls fire, so layout passes and upward scrolls don't.
						if (dy > 0) {
							loadMorePending = false;
							if (listener != null) {
								listener.onLoadMore();
							}
						}
					}
				}
			}
		});


	}

	public void setAdapter(BaseRecyclerAdapter adapter) {
		this.adapter = adapter;
		// The adapter's single footer view reports retry taps to this view.
		adapter.getFootHolder().footView.setOnFootClickListener(this);
		if (adapter.getItemCount() == 0) {
			adapter.hideFooter();
		}
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Notify the view that a data load has completed.
	 *
	 * @param hasMore true if there is more data left to load.
	 */
	public void onDataLoaded(boolean hasMore) {
		// Check if more data should be loaded right away
		if (hasMore) {
			// The timer fires after 300 ms, after the flag below has been set.
			scheduleLoadCheck();
		}
		// A refresh set loadMorePending in onRefresh; it is reset here from hasMore.
		if (isRefreshing()) {
			// After a refresh the foot view is fully hidden, so STATE_LOADING shows it again
			// through showLoading, while STATE_ERROR leaves it gone.
			setRefreshing(false);
			loadMorePending = hasMore;
			adapter.updateFootState(hasMore ? BaseRecyclerAdapter.STATE_LOADING : BaseRecyclerAdapter.STATE_ERROR);
		} else if (hasMore) {
			// A load-more that found more data re-arms the flag and shows the loading footer.
			loadMorePending = true;
			adapter.updateFootState(BaseRecyclerAdapter.STATE_LOADING);
		} else {
			// The error state shows the error text with a retry tap unless the footer is fully
			// hidden; the flag keeps its value.
			adapter.updateFootState(BaseRecyclerAdapter.STATE_ERROR);
		}
	}

	/**
	 * Requests more straight away, without checking or changing loadMorePending.
	 */
	@Override
	public void onFootClick() {
		Log.d("dd", "dianji ");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	/**
	 * Disarms load-more and sets the footer GONE without the fully-hidden flag, so a later error
	 * state can show it again.
	 */
	public void hideFooter() {
		loadMorePending = false;
		adapter.updateFootState(BaseRecyclerAdapter.STATE_REVERT);
	}

	@Override
	public void onRefresh() {
		loadMorePending = true;
		// The footer stays gone until onDataLoaded reports more data.
		adapter.hideFooter();
		if (listener != null) {
			listener.onRefreshStarted();
		}
	}

	public RecyclerLoadListener getListener() {
		return listener;
	}

	public void setListener(RecyclerLoadListener listener) {
		this.listener = listener;
	}

	@Override
	public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
		super.setOnRefreshListener(listener);
	}

	/**
	 * Runs at most while pendingCheck is false, so only until the first check finds the list does
	 * not fit or the flag unset.
	 */
	private void scheduleLoadCheck() {
		if (!pendingCheck) {
			try {
				// Observable.timer emits once after 300 ms; observeOn moves the check onto the
				// main thread, where views are queried.
				rx.Observable
						.timer(300L, TimeUnit.MILLISECONDS)
						.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<Long>() {
							@Override
							public void onCompleted() {
							}

							@Override
							public void onError(Throwable throwable) {
							}

							@Override
							public void onNext(Long aLong) {
								// With 3 items the positions are 0 to 4; if both 0 and 4 are
								// completely visible the list fits, so scrolling can't fire and
								// onLoadMore is called here, which needs listener set.
								LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
								// If there is more data but the whole list fits on screen,
								// scrolling can't trigger loading, so load more now
								if (loadMorePending
										&& layoutManager.findFirstCompletelyVisibleItemPosition() == 0
										&& layoutManager.findLastCompletelyVisibleItemPosition()
										== recyclerView.getAdapter().getItemCount() - 1) {
									listener.onLoadMore();
								} else {
									// Skip further checks
									pendingCheck = true;
								}
							}
						});
			} catch (Exception e) {
				// Only errors while subscribing land here; errors emitted later go to the empty
				// onError.
				e.printStackTrace();
			}
		}
	}

	public interface RecyclerLoadListener {
		void onRefreshStarted();

		void onLoadMore();
	}

	public RecyclerView getListView() {
		return recyclerView;
	}
}
