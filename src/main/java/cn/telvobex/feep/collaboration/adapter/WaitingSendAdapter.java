package cn.telvobex.feep.collaboration.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.telvobex.feep.collaboration.model.WaitingSend;
import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * Rows of the draft list; in edit mode each row shows a check box that marks it for deletion.
 */
public class WaitingSendAdapter extends BaseRecyclerAdapter<WaitingSend> {

    private boolean editMode;

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            for (WaitingSend item : dataList) {
                item.isCheck = false;
            }
        }
        notifyDataSetChanged();
    }

    public List<WaitingSend> getItems() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waiting_send, parent, false));
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ItemHolder holder = (ItemHolder) viewHolder;
        final WaitingSend item = dataList.get(position);
        holder.titleText.setText(item.title);
        holder.timeText.setText(item.sendTime);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(item.isCheck);
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.isCheck = isChecked);
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                holder.checkBox.setChecked(!item.isCheck);
            } else if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            setEditMode(!editMode);
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(v, item);
            }
            return true;
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView titleText;
        final TextView timeText;

        ItemHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cbWaitingSend);
            titleText = itemView.findViewById(R.id.tvWaitingSendTitle);
            timeText = itemView.findViewById(R.id.tvWaitingSendTime);
        }
    }
}
