/*
 * Binds BusinessCompetitorVO items into a RecyclerView using the same row layout as the list-view
 * competitor adapter. Tapping a row's competitorItem starts BusinessCompetitorManagerActivity in
 * "detail" mode on the context given to the constructor, for the item at the position captured at
 * bind time.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.business.BusinessCompetitorManagerActivity;
import cn.renvetia.model.entity.business.BusinessCompetitorVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusinessCompetitorItemBinding;

/**
 * 竞争者列表管理
 */
public class CompetitorRecyclerAdapter extends BaseRecyclerAdapter<BusinessCompetitorVO> {

    /**
     * Used both to build and to start the detail intent.
     */
    private Context context;

    public CompetitorRecyclerAdapter(Context context) {

        super(context);
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BusinessCompetitorItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_bus_competitor_list_item, parent, false);
        CompetitorHolder holder = new CompetitorHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createItemViewHolder only creates CompetitorHolder.
        CompetitorHolder projectHolder = (CompetitorHolder) holder;
        projectHolder.binding.setCompetitor(getItems().get(position));
        // Set again on every bind, so a recycled holder opens the item it currently shows.
        projectHolder.binding.competitorItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(BusinessCompetitorManagerActivity.newIntentForCompetitor(
                        context,
                        getItems().get(position),
                        "detail"));
            }
        });
        projectHolder.binding.executePendingBindings();
    }

    /**
     * 竞争者Holder
     */
    public static class CompetitorHolder extends RecyclerView.ViewHolder {
        private BusinessCompetitorItemBinding binding;

        public CompetitorHolder(View itemView) {
            super(itemView);
        }
    }

}
