/*
 * Binds a list of directory nodes into a RecyclerView with one name row per node, and passes each
 * row tap with its node to the item click listener inherited from BaseRecyclerAdapter. setNodes
 * replaces the list and rebinds every row, and the count is zero while no list is set.
 */
package cn.telvobex.feep.collaboration.matter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;
import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;

import java.util.List;

public class DirectoryAdapter extends BaseRecyclerAdapter {
    public List<DirectoryNode> nodes;

    @Override
    public int getDataSourceCount() {
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DirectoryViewHolder holder = (DirectoryViewHolder) viewHolder;
        final DirectoryNode node = nodes.get(position);
        holder.nameView.setText(node.name);

        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still gets the event.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.itemView, node);
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matter_directory, parent, false);
        return new DirectoryViewHolder(v);
    }

    public void setNodes(List<DirectoryNode> nodes) {
        this.nodes = nodes;
        notifyDataSetChanged();
    }

    public class DirectoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        DirectoryViewHolder(View itemView) {
            super(itemView);
            // The inflated layout must contain a TextView with this id, or nameView is null and
            // binding fails at setText.
            this.nameView = (TextView) itemView.findViewById(R.id.tvDepartmentName);
        }
    }
}
