/*
 * Lists HatchFileTypeListResponse.ListBean file types as a single-choice set of rows. Tapping a
 * row's container sets that item's status to 1, clears every other item to 0 and redraws the list.
 * It then tells the registered FileTypeListener which item was tapped. The selection lives in each
 * item's status field, which the row layout reads through setItem.
 */
package cn.renvetia.function.hatch.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.hatch.HatchFileTypeListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchFileTypeItemBinding;

public class FileTypeListAdapter extends BaseRecyclerAdapter<HatchFileTypeListResponse.ListBean> {
    private Context context;
    /**
     * Optional; while null, taps still change the selection but nothing is notified.
     */
    private FileTypeListener listener;
    private int selectedPosition = 0;

    public FileTypeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        HatchFileTypeItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_hatch_file_type_item,
                parent,
                false);
        FileTypeViewHolder viewHolder = new FileTypeViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileTypeViewHolder holder = (FileTypeViewHolder) viewHolder;
        // Captured by the click listener below; each rebind gives the row a fresh listener holding
        // the item now at that position.
        HatchFileTypeListResponse.ListBean item = getItems().get(position);
        holder.binding.setItem(getItems().get(position));
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so the callback already sees
                // the new statuses.
                selectItem(item);
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        holder.binding.executePendingBindings();
    }

    public void setOnItemClickListener(FileTypeListener listener) {
        this.listener = listener;
    }

    // marks only the given item as selected
    private void selectItem(HatchFileTypeListResponse.ListBean listBean) {
        // Every item is reset to 0 before the chosen one is set to 1, so tapping the already
        // selected item leaves it as the only one at 1.
        for (HatchFileTypeListResponse.ListBean bean : getItems()) {
            bean.setStatus(0);
        }
        listBean.setStatus(1);
        // Rebinds all rows, because the old and the new selected rows can be anywhere in the list.
        notifyDataSetChanged();
    }

    public static class FileTypeViewHolder extends RecyclerView.ViewHolder {
        private HatchFileTypeItemBinding binding;

        public FileTypeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface FileTypeListener {
        void onItemClick(HatchFileTypeListResponse.ListBean item);
    }

}
