/*
 * Shows patent records in a RecyclerView using the same row layout and binding class as the patent
 * grid. createItemViewHolder inflates the binding and keeps it on the holder. bindItemViewHolder
 * sets the record at the given position and applies it at once.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryPatenVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryPatentListItemBinding;

/**
 * 描述：专利
 */

public class IndustryPatentListAdapter extends BaseRecyclerAdapter<IndustryPatenVO> {
    private Context context;

    public IndustryPatentListAdapter(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        IndustryPatentListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_patent_list_item, parent, false);
        PatentListHolder holder = new PatentListHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    /**
     * Rows have no click handling; only the bound record changes from position to position.
     */
    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PatentListHolder) holder).binding.setPatentVo(getItems().get(position));
        ((PatentListHolder) holder).binding.executePendingBindings();
    }

    public static class PatentListHolder extends RecyclerView.ViewHolder {
        /**
         * Set in createItemViewHolder right after the holder is built.
         */
        private IndustryPatentListItemBinding binding;

        public PatentListHolder(View itemView) {
            super(itemView);
        }
    }
}
