/*
 * Shows BusinessMilestoneVO items as selectable entries in a RecyclerView, keeping the selection
 * in each item's status field rather than in the adapter. A tap sets that item to 1 and every
 * other item to 0, redraws all rows, then informs the optional listener. Binding also rewrites a
 * milestone name stored on the item to break the line after its first backslash.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.business.BusinessMilestoneVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.FileTypeItemBinding;

/**
 * 里程碑
 */

public class MilestoneAdapter extends BaseRecyclerAdapter<BusinessMilestoneVO> {

    private MilestoneSelectListener listener;
    private Context context;
    private int selected = 0;

    public MilestoneAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        FileTypeItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_bus_file_type_item, parent, false);
        MilestoneHolder holder = new MilestoneHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MilestoneHolder milestoneHolder = (MilestoneHolder) holder;

        // Captured as final so the click handler selects this item, not whatever is at the
        // position later.
        final BusinessMilestoneVO item = getItems().get(position);

        milestoneHolder.binding.setMilestone(getItems().get(position));
        // A null name throws at the indexOf below.
        String milestoneName = getItems().get(position).getMilestoneName();
        // 在第一个反斜杠后插入换行
        if (milestoneName.indexOf("\\") != -1 && milestoneName.indexOf("\n") == -1) {
            // For "A\B" the backslash is at 1, so index is 2 and the name becomes "A\", a line
            // break, then "B". The newline check stops a second insert on later binds, since the
            // item itself is changed.
            int index = milestoneName.indexOf("\\") + 1;
            getItems().get(position).setMilestoneName(milestoneName.substring(0, index) + "\n" + milestoneName.substring(index));
        }

        milestoneHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses are updated before the listener runs, so the listener sees the new
                // selection.
                selectItem(item);
                if (listener != null)
                    listener.onMilestoneSelected(item);
            }
        });

        milestoneHolder.binding.executePendingBindings();
    }

    public void setListener(MilestoneSelectListener listener) {
        this.listener = listener;
    }

    private void selectItem(BusinessMilestoneVO item) {
        // Clearing every status first leaves exactly one selected item, even when the tapped item
        // was already selected.
        for (BusinessMilestoneVO temp : getItems()) {
            temp.setStatus(0);
        }
        item.setStatus(1);
        // Redraws all rows, since any of them may have changed status.
        notifyDataSetChanged();
    }

    public interface MilestoneSelectListener {

        void onMilestoneSelected(BusinessMilestoneVO milestone);
    }

    /**
     * 里程碑Holder
     */
    public static class MilestoneHolder extends RecyclerView.ViewHolder {
        private FileTypeItemBinding binding;

        public MilestoneHolder(View itemView) {
            super(itemView);
        }
    }
}
