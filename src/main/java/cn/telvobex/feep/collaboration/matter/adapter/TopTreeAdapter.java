/*
 * Row adapter for the path bar. It reuses DirectoryAdapter's nodes list and count, but inflates
 * its own layout and shows each name followed by an arrow. Taps give the item click listener a
 * null view and the tapped node.
 */
package cn.telvobex.feep.collaboration.matter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;

import com.renvetia.parksonline.R;

public class TopTreeAdapter extends DirectoryAdapter {
    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final TopTreeViewHolder holder = (TopTreeViewHolder) viewHolder;
        final DirectoryNode node = nodes.get(position);
        // A node named "Root" shows as "Root  >", with two spaces before the arrow.
        holder.nameView.setText(node.name + "  >");

        holder.itemView.setOnClickListener(v -> {
            // The view argument is null here, unlike in DirectoryAdapter, which passes the row
            // view.
            if (onItemClickListener != null) onItemClickListener.onItemClick(null, node);
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matter_toptree, parent, false);
        return new TopTreeViewHolder(v);
    }

    public class TopTreeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        TopTreeViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tvDepartmentName);
        }
    }
}
