/*
 * Base adapter for knowledge lists with tickable rows. It owns the item list, the select-mode
 * flag, and a selectedCount that the tap, long-press and select-all paths adjust directly. Rows
 * are inflated from one shared layout into ItemViewHolder. Subclasses bind their data and call
 * bindItemListeners, where a tap either toggles isChoice or goes to onItemClickListener depending
 * on select mode. SelectionStateListener hears when the list becomes fully ticked or leaves that
 * state, and subclasses override the selection methods and call super to add their own reporting.
 */
package cn.telvobex.feep.knowledge.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;
import cn.telvobex.feep.knowledge.model.ListBaseItem;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for lists whose rows can be ticked. The item type must be a ListBaseItem, because the
 * selection loops cast each item to it. selectedCount is kept up to date by hand and is
 * recounted from the items only when the list is replaced.
 */
public abstract class SelectableListAdapter<T> extends BaseRecyclerAdapter {
    /**
     * Package-visible so subclasses can report it. It is not recomputed on toggles, so every path
     * that changes isChoice must adjust it as well.
     */
    int selectedCount;
    SelectionStateListener selectListener;

    public interface SelectionStateListener {
        void onAllSelected();

        void onNoneSelected();
    }

    protected List<T> items;

    protected T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getDataSourceCount() {
        return items == null ? 0 : items.size();
    }

    public void setSelectListener(SelectionStateListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setItems(List<T> items) {
        // Replaces the list and recounts selectedCount from the isChoice flags it carries.
        this.items = items;
        selectedCount = 0;
        if (items != null) {
            for (T item : items) {
                if (item instanceof ListBaseItem && ((ListBaseItem) item).isChoice) {
                    selectedCount++;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * This appends into the list object stored by setItems, which is the caller's own list.
     * selectedCount is left untouched, so ticked items among the new ones are not counted.
     */
    public void addItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView icon;
        TextView name;
        TextView time;
        CheckBox checkBox;
        TextView receiver;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            checkBox = (CheckBox) itemView.findViewById(me.iwf.photopicker.R.id.checkbox);
            icon = (ImageView) itemView.findViewById(R.id.file_icon);
            name = (TextView) itemView.findViewById(R.id.file_name);
            time = (TextView) itemView.findViewById(me.iwf.photopicker.R.id.time);
            // The time view starts hidden, so subclasses that show a time must set it visible on
            // every bind.
            time.setVisibility(View.GONE);
            receiver = (TextView) itemView.findViewById(R.id.receiver);
        }
    }

    protected void bindItemListeners(ItemViewHolder holder, ListBaseItem item) {
        holder.rootView.setOnClickListener(v -> {
            if (onItemClickListener == null || selectMode) {
                toggleItemChoice(item, holder);
            } else {
                onItemClickListener.onItemClick(holder.rootView, item);
            }
        });

        holder.rootView.setOnLongClickListener(v -> {
            // A long press always toggles the tick. It is consumed when a long-click listener
            // exists, or when a tap would toggle the tick as well.
            toggleItemChoice(item, holder);
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(holder.rootView, item);
                return true;
            }
            return onItemClickListener == null || selectMode;
        });
    }

    protected void toggleItemChoice(ListBaseItem item, ItemViewHolder holder) {
        boolean isChecked = !item.isChoice;
        item.isChoice = isChecked;
        // The check box is updated directly instead of calling notifyDataSetChanged, so only this
        // row is touched.
        holder.checkBox.setChecked(isChecked);
        if (isChecked) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        // Notify when every item becomes selected, or when the list just left the all-selected state
        if (selectedCount == getDataSourceCount() && selectListener != null) {
            selectListener.onAllSelected();
        } else if (!isChecked && selectedCount == (getDataSourceCount() - 1) && selectListener != null) {
            selectListener.onNoneSelected();
        }
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.konwledge_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    private boolean selectMode;

    public void setSelectMode(boolean selectMode) {
        // Leaving select mode zeroes the count and clears every isChoice flag, while entering it
        // keeps existing ticks. notifyDataSetChanged then rebinds so the check boxes appear or
        // hide.
        if (!selectMode) {
            selectedCount = 0;
        }
        this.selectMode = selectMode;
        if (!selectMode && items != null) {
            for (T item : items) {
                ((ListBaseItem) item).isChoice = false;
            }
        }
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public List<T> getItems() {
        return items;
    }

    public void toggleSelectAll() {
        // An empty list counts as fully selected (0 == 0), so it takes the deselect branch and
        // fires onNoneSelected.
        if (getDataSourceCount() == selectedCount) {
            deselectAll();
        } else {
            selectAll();
        }
    }

    protected void selectAll() {
        for (T item : items) {
            ((ListBaseItem) item).isChoice = true;
        }
        // The count is set to the list size rather than incremented, so ticks made before
        // select-all are not counted twice.
        selectedCount = items.size();
        notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.onAllSelected();
        }
    }

    protected void deselectAll() {
        if (items != null) {
            for (T item : items) {
                ((ListBaseItem) item).isChoice = false;
            }
        }
        selectedCount = 0;
        notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.onNoneSelected();
        }
    }
}
