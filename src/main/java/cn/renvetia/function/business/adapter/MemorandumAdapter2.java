/*
 * Shows memorandum rows in a base recycler adapter. Each row has two tap targets. A tap on the row
 * starts BusinessMemorandumDetailActivity for that memorandum. A tap on the delete image passes
 * the memorandum to an OnMemorandumClickListener and does nothing else itself.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.business.BusinessMemorandumDetailActivity;
import cn.renvetia.model.entity.business.MemorandumVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.YqBusSingleMemorandumListItemBinding;

public class MemorandumAdapter2 extends BaseRecyclerAdapter<MemorandumVO> {

    /**
     * Optional. When it is unset, delete taps are ignored.
     */
    private OnMemorandumClickListener listener;
    /**
     * Used both to start the detail activity and to build its intent.
     */
    private Context context;

    public MemorandumAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        YqBusSingleMemorandumListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.yq_bus_single_memorandum_list_item, parent, false);
        MemorandumViewHolder holder = new MemorandumViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MemorandumViewHolder viewHolder = (MemorandumViewHolder) holder;
        viewHolder.binding.setMemorandum(getItems().get(position));

        // position is captured at bind time. The tap opens the memorandum found at that index when
        // the tap happens.
        viewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(BusinessMemorandumDetailActivity.createIntent(context, getItems().get(position)));
            }
        });

        // Nothing is removed from the list here. The listener has to handle the deletion and any
        // refresh.
        viewHolder.binding.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onMemorandumClick(getItems().get(position));
                }
            }
        });

        // Binds immediately, so recycled rows do not briefly show the previous memorandum.
        viewHolder.binding.executePendingBindings();
    }

    public void setListener(OnMemorandumClickListener listener) {
        this.listener = listener;
    }

    public interface OnMemorandumClickListener{
        void onMemorandumClick(MemorandumVO memorandumVO);
    }

    public static class MemorandumViewHolder extends RecyclerView.ViewHolder {

        private YqBusSingleMemorandumListItemBinding binding;

        public MemorandumViewHolder(View v) {
            super(v);
        }
    }
}
