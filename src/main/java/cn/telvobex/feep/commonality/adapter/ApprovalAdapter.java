/*
 * Binds FEListItem entries to rows in a RecyclerView, each showing a title, a sender and a
 * formatted send time. setItems replaces the data and addItems appends to it. A tap on a row
 * passes that row's item to the OnItemClickListener, if one is set.
 */
package cn.telvobex.feep.commonality.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.DateFormatter;
import cn.telvobex.feep.core.common.util.MiscUtils;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class ApprovalAdapter extends BaseRecyclerAdapter {

    private List<FEListItem> items;
    private OnItemClickListener itemClickListener;

    public void setItems(List<FEListItem> items) {
        // A null or empty input becomes a new empty list. Any other list is kept as the same
        // object, so a later addItems appends to the caller's list.
        this.items = MiscUtils.isCollectionEmpty(items) ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<FEListItem> items) {
        if (MiscUtils.isCollectionEmpty(items)) return;
        // When the current list is null or empty, it is replaced by a new list sized to the
        // incoming batch before the batch is appended.
        if (MiscUtils.isCollectionEmpty(this.items)) {
            this.items = new ArrayList<>(items.size());
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns false when there are no items. With 5 items, isSizeBelow(10) is true and
     * isSizeBelow(5) is false.
     */
    public boolean isSizeBelow(int size) {
        return !MiscUtils.isCollectionEmpty(items) && items.size() < size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getDataSourceCount() {
        return MiscUtils.isCollectionEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApprovalViewHolder viewHolder = (ApprovalViewHolder) holder;
        final FEListItem item = items.get(position);

        viewHolder.titleView.setText(item.getTitle());
        viewHolder.authorView.setText(item.getSendUser());
        viewHolder.dateView.setText(DateFormatter.formatDisplayTime(item.getSendTime()));

        // The lambda captures the item bound at this position. It checks the listener when tapped,
        // so a listener set after binding still receives the tap.
        viewHolder.rootView.setOnClickListener(view -> {
            if (itemClickListener != null) itemClickListener.onItemClick(item);
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_approval_collaboration_item, parent, false);
        return new ApprovalViewHolder(view);
    }

    public class ApprovalViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView titleView, authorView, dateView;

        public ApprovalViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.tvApprovalItemTitle);
            authorView = (TextView) itemView.findViewById(R.id.tvApprovalItemAuthor);
            dateView = (TextView) itemView.findViewById(R.id.tvApprovalItemDate);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FEListItem item);
    }
}
