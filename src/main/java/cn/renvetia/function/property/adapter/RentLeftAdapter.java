/*
 * Backs a selectable list of areas. Each row is inflated through data binding, shows a gauge chart
 * filled from the item's booking value, and is highlighted only when its index matches
 * selectedPosition. Tapping a row, when a listener has been registered, moves the selection,
 * redraws the whole list and reports that row's area id to the listener.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyRentLeftResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyRentLeftBinding;

public class RentLeftAdapter extends BaseRecyclerAdapter<PropertyRentLeftResponse.ListBean> {

    private AreaSelectListener areaListener;
    private Context context;
    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted before any tap.
     */
    int selectedPosition;

    public RentLeftAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final PropertyRentLeftBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_property_rent_left_item, parent, false);
        RentLeftHolder holder = new RentLeftHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RentLeftHolder rHolder = (RentLeftHolder) holder;
        // Holders are kept out of RecyclerView's reuse pool, so a row's view is not handed to
        // another position.
        rHolder.setIsRecyclable(false);

        final PropertyRentLeftResponse.ListBean item = getItems().get(position);
        if(position == selectedPosition){
            rHolder.binding.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            rHolder.binding.itemLayout.setBackgroundColor(Color.parseColor("#F4f5f9"));
        }
        // The gauge is scaled to 100 before its value is set, so the booking value is drawn as a
        // share of 100.
        rHolder.binding.chart.setMaxValue(100);
        rHolder.binding.chart.setValue(Float.valueOf(item.getBookTate()));
        rHolder.binding.setItem(item);
        // 事件绑定
        rHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing at all, not even moving the highlight.
                if (areaListener != null) {
                    selectPosition(position);
                    areaListener.onAreaSelected(item.getAreaId());
                }
            }
        });

    }

    public void setAreaListener(AreaSelectListener areaListener) {
        this.areaListener = areaListener;
    }

    public static class RentLeftHolder extends RecyclerView.ViewHolder {

        public PropertyRentLeftBinding binding;

        public RentLeftHolder(View itemView) {
            super(itemView);
        }
    }

    public interface AreaSelectListener {
        void onAreaSelected(String areaId);
    }

    /**
     * 选中指定位置并刷新列表
     */
    private void selectPosition(int integer) {
        selectedPosition = integer;
        notifyDataSetChanged();
    }
}
