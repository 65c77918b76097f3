/*
 * Lets the user pick one file type from a RecyclerView list, keeping exactly one item with status
 * 1. A tap on a row sets every item's status to 0, sets the tapped one to 1 and rebinds all rows.
 * After that it tells an optional listener which item was chosen. The selection lives in the
 * items' own status fields, so anything else holding these objects sees the change.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryFileTypeVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryFileTypeItemBinding;

/**
 * Adapter for file type items with single selection. The listener is optional and may be set at
 * any time.
 */
public class FileTypeAdapter extends BaseRecyclerAdapter<IndustryFileTypeVO> {
    private Context context;
    /**
     * May be null; taps still update the selection even when no listener is set.
     */
    private OnItemSelectedListener listener;


    public FileTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        IndustryFileTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_industry_file_type_item, parent, false);
        FileTypeViewHolder holder = new FileTypeViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vh, int position) {
        FileTypeViewHolder holder = (FileTypeViewHolder) vh;
        // Marks this holder as not recyclable, so RecyclerView does not hand it out again to show
        // a different position.
        holder.setIsRecyclable(false);
        // The item is captured final so the click handler acts on the item bound here, not on
        // whatever is at the position later.
        final IndustryFileTypeVO item = getItems().get(position);
        holder.binding.setItem(item);

        holder.binding.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener runs, so the listener already sees
                // the tapped item with status 1 and all others with 0.
                selectItem(item);
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Resets every status before setting the chosen one, which keeps the selection single even if
     * several items arrived with status 1. notifyDataSetChanged then rebinds all rows so the old
     * selection is redrawn.
     */
    private void selectItem(IndustryFileTypeVO item) {
        for (IndustryFileTypeVO vo : getItems()) {
            vo.setStatus(0);
        }
        item.setStatus(1);
        notifyDataSetChanged();
    }


    public static class FileTypeViewHolder extends RecyclerView.ViewHolder {
        public IndustryFileTypeItemBinding binding;

        public FileTypeViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(IndustryFileTypeVO item);
    }
}
