/*
 * Shows project application records in a RecyclerView using the same row layout and binding as the
 * project grid. createItemViewHolder inflates the binding and stores it on the holder.
 * bindItemViewHolder sets the record at the given position and applies it at once.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryProjectApplyVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryProjectItemBinding;

/**
 * 描述：项目申报
 */

public class IndustryProjectListAdapter extends BaseRecyclerAdapter<IndustryProjectApplyVO> {
    private Context context;

    public IndustryProjectListAdapter(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself; the parent is
        // passed so the layout parameters apply.
        IndustryProjectItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_project_list_item, parent, false);
        ProjectListHolder holder = new ProjectListHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    /**
     * Rows have no click handling; only the bound record changes from position to position.
     */
    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProjectListHolder) holder).binding.setProjectApply(getItems().get(position));
        ((ProjectListHolder) holder).binding.executePendingBindings();
    }

    public static class ProjectListHolder extends RecyclerView.ViewHolder {
        /**
         * Set in createItemViewHolder right after the holder is built.
         */
        private IndustryProjectItemBinding binding;

        public ProjectListHolder(View itemView) {
            super(itemView);
        }
    }
}
