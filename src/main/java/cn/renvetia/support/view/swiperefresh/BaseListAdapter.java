/*
 * Base for ListView adapters backed by a mutable list that subclasses render through getView. Item
 * ids are simply positions. Every mutator changes the held list in place or swaps it, and then
 * calls notifyDataSetChanged so the attached list redraws.
 */
package cn.renvetia.support.view.swiperefresh;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<T> items;

	public BaseListAdapter(Context context) {
		// The default list is a growable ArrayList; a caller-supplied list must support clear, add
		// and addAll or the mutators below throw UnsupportedOperationException.
		this(context, new ArrayList<T>());
	}

	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they change when items are inserted or removed.
		return position;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	/**
	 * Clears the held list itself, so a list given to the constructor or setItems is emptied for
	 * its owner too; either branch notifies exactly once.
	 */
	public void replaceItems(List<T> newItems) {
		items.clear();
		if (newItems != null) {
			appendItems(newItems);
		} else {
			notifyDataSetChanged();
		}
	}

	public void setDataList(List<T> list) {
		replaceItems(list);
	}

	public void appendItems(List<T> moreItems) {
		if (moreItems != null) {
			items.addAll(moreItems);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * The index must lie from 0 to size, or add throws IndexOutOfBoundsException; a null item is
	 * skipped but a change is still notified.
	 */
	public void insertItem(int jointAtIndex, T item) {
		if (item != null) {
			items.add(jointAtIndex, item);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Out-of-range positions are ignored without notifying.
	 */
	public void removeItem(int removePosition){
		if(removePosition>=0 && removePosition<items.size()) {
			items.remove(removePosition);
			notifyDataSetChanged();
		}
	}

	public List<T> getItems() {
		return items;
	}

	/**
	 * Replaces the reference instead of copying, unlike replaceItems, so later changes to the
	 * caller's list show up here.
	 */
	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}
}
