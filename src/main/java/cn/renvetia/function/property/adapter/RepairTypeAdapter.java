/*
 * Shows a list of repair types with one selected at a time, starting with the first. Tapping a
 * row, when a listener is set, records its index, redraws every row so only that one gets the
 * selected background, and then hands the item to the listener. The spacer view from the base
 * adapter is replaced by a plain view in the same color as unselected rows.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyRepairTypeResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.RepairTypeItemBinding;

public class RepairTypeAdapter extends BaseRecyclerAdapter<PropertyRepairTypeResponse.ListBean> {
    private TypeSelectListener listener;

    /**
     * Index of the selected type. Its value of 0 means the first row is selected before any tap.
     */
    private int selectedPosition = 0;

    public RepairTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#0FAA9A"));
        return view;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final RepairTypeItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_property_repair_type_item, parent, false);
        RepairTypeHolder holder = new RepairTypeHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RepairTypeHolder rHolder = (RepairTypeHolder) holder;
        rHolder.setIsRecyclable(false);
        rHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    selectedPosition = position;
                    // The list is redrawn before the listener runs, so the old row loses its
                    // selected background and the new one gains it.
                    notifyDataSetChanged();
                    listener.onTypeSelected(getItems().get(position));
                }
            }
        });

        if (selectedPosition == position) {
            // The selected row uses a different background when it is the last item. With four
            // types, index 3 gets yq_repair_bg1 and indexes 0 to 2 get yq_repair_bg2.
            if(selectedPosition == getItems().size()-1){
                rHolder.binding.typeName.setBackground(context.getResources().getDrawable(R.drawable.yq_repair_bg1));
            }else{
                rHolder.binding.typeName.setBackground(context.getResources().getDrawable(R.drawable.yq_repair_bg2));
            }
        } else {
            // Unselected rows are painted with the same color as the spacer view.
            rHolder.binding.typeName.setBackgroundColor(Color.parseColor("#0FAA9A"));
        }
        rHolder.binding.setItem(getItems().get(position));
    }


    public static class RepairTypeHolder extends RecyclerView.ViewHolder {

        private RepairTypeItemBinding binding;

        public RepairTypeHolder(View itemView) {
            super(itemView);
        }

    }

    public interface TypeSelectListener {
        void onTypeSelected(PropertyRepairTypeResponse.ListBean item);
    }


    public void setTypeSelectListener(TypeSelectListener listener) {
        this.listener = listener;
    }


}
