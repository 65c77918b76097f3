/*
 * RecyclerView adapter base that wraps the item list with an extra spacer row at position 0 and a
 * footer row at the last position. Subclasses create and bind only the item rows and see item
 * indices shifted down by one. One footer view and holder are built in the constructor and
 * returned for every footer request, and updateFootState and hideFooter switch that footer's
 * display.
 */
package cn.renvetia.support.view.swiperefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Codes accepted by updateFootState, each mapped to one foot view call.
	 */
	static final int STATE_LOADING = 0;
	static final int STATE_ERROR = -1;
	static final int STATE_REVERT = 1;
	static final int STATE_HIDE = 2;

	/**
	 * Ordinary items use view type 0, so subclass item types must avoid these two values.
	 */
	static final int TYPE_FOOTER = 1;
	static final int TYPE_SPACER = 2;


	protected Context context;
	protected List<T> items;
	private FootViewHolder footHolder;
	private SpacerViewHolder spacerHolder;

	public BaseRecyclerAdapter(Context context) {
		this(context, new ArrayList<T>());
	}

	public BaseRecyclerAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		// Built once here; onCreateViewHolder hands out this same holder whenever a footer is
		// needed.
		ListFootView footView = new ListFootView(context);
		footHolder = new FootViewHolder(footView);
	}

	/**
	 * A zero-wide, one-pixel-tall view, so the spacer row takes almost no room.
	 */
	protected View createSpacerView(Context context, ViewGroup parent) {
		View spacerView = new View(this.context);
		spacerView.setLayoutParams(new FrameLayout.LayoutParams(0, 1));
		return spacerView;
	}

	public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == TYPE_SPACER) {
			// Created lazily on the first spacer request and reused afterwards.
			if (spacerHolder == null) {
				spacerHolder = new SpacerViewHolder(createSpacerView(context, parent));
			}
			holder = spacerHolder;
		} else if (viewType == TYPE_FOOTER) {
			holder = footHolder;
		} else {
			holder = createItemViewHolder(parent, viewType);
		}
		return holder;
	}

	public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Dispatches on the holder's class, since the spacer and footer holders are fixed
		// instances.
		if (holder instanceof SpacerViewHolder) {
			// Do nothing
		} else if (holder instanceof FootViewHolder) {
			bindFootHolder((FootViewHolder) holder);
		} else {
			// One position up for spacer
			bindItemViewHolder(holder, position - 1);
		}
	}

	private void bindFootHolder(FootViewHolder holder) {
	}

	/**
	 * Marks the foot view as fully hidden, so a later error state keeps it gone until loading is
	 * shown again.
	 */
	public void hideFooter() {
		footHolder.footView.hideFully();
	}

	/**
	 * LOADING shows spinner and text, ERROR shows the error text with a retry click, REVERT sets
	 * it GONE, HIDE shrinks it to one pixel; any other value changes nothing.
	 */
	public void updateFootState(int state) {
		if (state == STATE_LOADING) {
			footHolder.footView.showLoading();
		} else if (state == STATE_ERROR) {
			footHolder.footView.showError();
		} else if (state == STATE_REVERT) {
			footHolder.footView.hide();
		} else if (state == STATE_HIDE) {
			footHolder.footView.collapse();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// With three items the count is 5: position 0 is the spacer, 4 the footer, and 1 to 3 are
		// items 0 to 2; with no items position 1 is the footer.
		return position == 0 ? TYPE_SPACER : (position == getItemCount() - 1 ? TYPE_FOOTER : 0);
	}

	@Override
	public int getItemCount() {
		// Two extra rows for spacer and footer, so the count is at least 2 even with no items.
		return items.size() + 2;
	}

	/**
	 * Clears the held list in place and notifies once through either branch.
	 */
	public void replaceItems(List<T> newItems) {
		items.clear();
		if (newItems != null) {
			appendItems(newItems);
		} else {
			notifyDataSetChanged();
		}
	}

	public void appendItems(List<T> moreItems) {
		if (moreItems != null) {
			items.addAll(moreItems);
		}
		notifyDataSetChanged();
	}

	/**
	 * Takes an index into the item list, not an adapter position.
	 */
	public T getItem(int position) {
		return items.get(position);
	}

	public List<T> getItems() {
		return items;
	}

	public FootViewHolder getFootHolder() {
		return footHolder;
	}

	public static class FootViewHolder extends RecyclerView.ViewHolder {
		public ListFootView footView;

		public FootViewHolder(ListFootView footView) {
			super(footView);
			this.footView = footView;
		}
	}

	public static class SpacerViewHolder extends RecyclerView.ViewHolder {
		public View view;

		public SpacerViewHolder(View view) {
			super(view);
			this.view = view;
		}
	}
}
