/*
 * Shows HatchBaseInfoResponse.ListBean items in a RecyclerView, with one data-bound row per item.
 * BaseRecyclerAdapter calls createItemViewHolder to inflate a row and keep its binding on the
 * holder. It then calls bindItemViewHolder to push the item at that position into that binding.
 */
package cn.renvetia.function.hatch.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.hatch.HatchBaseInfoResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchBaseInfoItemBinding;

public class BaseInfoListAdapter extends BaseRecyclerAdapter<HatchBaseInfoResponse.ListBean> {
    private Context context;

    public BaseInfoListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to its parent itself;
        // the parent is still passed so the row's layout params are resolved.
        HatchBaseInfoItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_hatch_baseinfo_item,
                parent,
                false);
        BaseInfoViewHolder viewHolder = new BaseInfoViewHolder(binding.getRoot());
        // Keeping the binding on the holder lets every later bind reach the row's views without
        // looking them up again.
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseInfoViewHolder holder = (BaseInfoViewHolder) viewHolder;
        holder.binding.setItem(getItems().get(position));
        // Applies the new item at once rather than on the next frame, so a recycled row never
        // measures or draws with the previous item's values.
        holder.binding.executePendingBindings();
    }


    public static class BaseInfoViewHolder extends RecyclerView.ViewHolder {
        private HatchBaseInfoItemBinding binding;


        public BaseInfoViewHolder(View itemView) {
            super(itemView);
        }
    }

}
