/*
 * A RecyclerView version of the award list that uses the same yq_industry_awards_list_item layout
 * and IndustryAwardVO binding as AwardAdapter. createItemViewHolder inflates one binding per
 * holder and keeps it on the holder. bindItemViewHolder then sets the award for position i and
 * flushes the binding.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryAwardVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryAwardsListItemBinding;

public class AwardsAdapter extends BaseRecyclerAdapter<IndustryAwardVO> {
    private Context context;

    public AwardsAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, so the RecyclerView adds the view to the parent
        // itself.
        IndustryAwardsListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.yq_industry_awards_list_item, viewGroup, false);
        AwardsAdapter.AwardsViewHolder holder = new AwardsAdapter.AwardsViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because createItemViewHolder only ever returns AwardsViewHolder.
        AwardsAdapter.AwardsViewHolder parkHolder = (AwardsAdapter.AwardsViewHolder) holder;
        parkHolder.binding.setAwardVO(getItems().get(i));
        // Forces the binding to apply immediately, so a recycled row never shows the previous item
        // while scrolling.
        parkHolder.binding.executePendingBindings();
    }


    public static class AwardsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Assigned right after construction in createItemViewHolder; it is not set by the
         * constructor.
         */
        private IndustryAwardsListItemBinding binding;

        public AwardsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
