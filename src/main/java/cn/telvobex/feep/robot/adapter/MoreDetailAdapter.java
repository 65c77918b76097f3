/*
 * Lists plain text lines in a RecyclerView, one TextView per string; setDetails swaps in the whole
 * list and refreshes every row.
 */
package cn.telvobex.feep.robot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class MoreDetailAdapter extends RecyclerView.Adapter<MoreDetailAdapter.DetailViewHolder> {

    private List<String> mDetails = new ArrayList<>();

    public void setDetails(List<String> details) {
        // The given list is stored by reference, so later changes by the caller show up only after
        // another notify; null is accepted and yields zero rows.
        this.mDetails = details;
       notifyDataSetChanged();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDetailHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        bindDetail(holder,position);
    }

    @Override
    public int getItemCount() {
        return MiscUtils.isCollectionEmpty(mDetails)?0:mDetails.size();
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        DetailViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.text_title);
        }

    }

    public DetailViewHolder createDetailHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_detil_item_layout, parent,false);
        return new DetailViewHolder(v);
    }

    public void bindDetail(DetailViewHolder holder, int position) {
        // The position indexes straight into the list, which holds as long as getItemCount
        // reported its current size.
        holder.title.setText(mDetails.get(position));
    }
}
