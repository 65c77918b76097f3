/*
 * Shows the room entries of a rental grid. Each row binds one RentRightItem as its room state and
 * that item's room, using a layout bound through data binding. The static getStatusBackground maps
 * a room status string to a background drawable and reads resources through CoreConfig's context,
 * so it can be called without an adapter instance.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.CoreConfig;
import cn.renvetia.function.property.PropertyRentRightFragment.RentRightItem;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.RentRoomBaseBinding;

public class RentRightAdapter extends BaseRecyclerAdapter<RentRightItem> {
    public RentRightAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private Context context;

    public static class RentRightHolder extends RecyclerView.ViewHolder {

        public RentRoomBaseBinding binding;

        public RentRightHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final RentRoomBaseBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_property_rent_right_item, parent, false);
        RentRightHolder holder = new RentRightHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RentRightHolder rHolder = (RentRightHolder) holder;
        // Holders are kept out of the reuse pool, so rows are not moved between positions.
        rHolder.setIsRecyclable(false);

        // Both binding variables are taken from the same list entry at this position.
        rHolder.binding.setRoomState(getItems().get(position));
        rHolder.binding.setRoom(getItems().get(position).getRoom());


    }

    public static Drawable getStatusBackground(String status){
        Drawable rutDrawble ;
        // A null or empty status takes the same rented background as the default branch, so every
        // input, including an unknown status, ends on a drawable.
        if (StringUtils.isEmpty(status)){
            rutDrawble = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_rent_bg);
        }else{
            // Only four exact strings are matched: "空置" uses the free background, "预订" the booking
            // one, "已退" the retreat one and "已租" the rented one. Anything else, such as one of
            // these with extra spaces, falls to the rented background.
            switch (status){
                case "空置":
                    rutDrawble = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_free_bg);
                    break;
                case "预订":
                    rutDrawble = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_book_bg);
                    break;
                case "已退":
                    rutDrawble = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_retreat_bg);
                    break;
                case "已租":
                    rutDrawble = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_rent_bg);
                    break;
                default:
                    rutDrawble = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_property_rent_bg);
                    break;
            }
        }
        return rutDrawble;
    }
}
