/*
 * Binds IndustryTradeMarkVO rows to the yq_industry_trademark_list_item layout for
 * IndustryTradeMarkFragment. Each holder is created with one data binding and keeps it.
 * bindItemViewHolder sets the item for the position and applies the binding right away.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryTradeMarkVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryTradeMarkListItemBinding;

public class IndustryTradeMarkAdapter extends BaseRecyclerAdapter<IndustryTradeMarkVO> {
    private Context context;

    public IndustryTradeMarkAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, as RecyclerView expects.
        IndustryTradeMarkListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.yq_industry_trademark_list_item, viewGroup, false);
        IndustryTradeMarkAdapter.TradeMarkHolder holder = new IndustryTradeMarkAdapter.TradeMarkHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because createItemViewHolder only returns TradeMarkHolder.
        IndustryTradeMarkAdapter.TradeMarkHolder parkHolder = (IndustryTradeMarkAdapter.TradeMarkHolder) holder;
        parkHolder.binding.setItem(getItems().get(i));
        parkHolder.binding.executePendingBindings();
    }


    public static class TradeMarkHolder extends RecyclerView.ViewHolder {

        /**
         * Filled in by createItemViewHolder after construction.
         */
        private IndustryTradeMarkListItemBinding binding;

        public TradeMarkHolder(View itemView) {
            super(itemView);
        }
    }
}
