package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryCopyrightVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.CopyrightListItemBinding;

public class CopyrightAdapter extends BaseRecyclerAdapter<IndustryCopyrightVO> {
    private Context context;

    public CopyrightAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent because RecyclerView attaches them
        // itself.
        CopyrightListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_industry_copyright_list_item, parent, false);
        CopyrightViewHolder holder = new CopyrightViewHolder(binding.getRoot());
        // The holder keeps its binding, so each bind reuses it instead of inflating again.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vh, int position) {
        CopyrightViewHolder holder = (CopyrightViewHolder) vh;
        holder.binding.setCopyright(getItems().get(position));
        holder.binding.executePendingBindings();
    }

    public static class CopyrightViewHolder extends RecyclerView.ViewHolder {
        /**
         * Private, but still reachable from the outer adapter because it is a nested class.
         */
        private CopyrightListItemBinding binding;

        public CopyrightViewHolder(View itemView) {
            super(itemView);
        }
    }
}
