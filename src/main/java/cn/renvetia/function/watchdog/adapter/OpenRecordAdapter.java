/*
 * Shows opening records from a WatchDogOpenRecordResponse in a RecyclerView. Each row is a
 * data-bound layout that gets one ListBean through setItem and has no click handling.
 */
package cn.renvetia.function.watchdog.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.watchdog.WatchDogOpenRecordResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.DogOpenRecordItemBinding;

public class OpenRecordAdapter extends BaseRecyclerAdapter<WatchDogOpenRecordResponse.ListBean> {
    private Context context;

    public OpenRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DogOpenRecordItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.yq_dog_open_record_item, parent, false);
        OpenRecordViewHolder viewHolder = new OpenRecordViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder in this class returns only
        // OpenRecordViewHolder instances.
        OpenRecordViewHolder viewHolder = (OpenRecordViewHolder) holder;
        viewHolder.binding.setItem(getItems().get(position));
        viewHolder.binding.executePendingBindings();
    }

    public static class OpenRecordViewHolder extends RecyclerView.ViewHolder {
        private DogOpenRecordItemBinding binding;

        public OpenRecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}
