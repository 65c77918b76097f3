/*
 * Shows a single-selection list of filter items. The row at selectedPosition gets a white
 * background and all others a light grey one. When a listener is set, tapping a row makes it the
 * selection, rebinds every row and passes the item, the current filterType and the position to the
 * listener. filterType is only stored and forwarded, never read here.
 */
package cn.renvetia.function.yqwy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.yqwy.YqwyBuildingFilterTypeListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.RoomListItemBinding;

public class RoomListAdapter extends BaseRecyclerAdapter<YqwyBuildingFilterTypeListResponse.ListBean> {

    private ItemSelectListener itemSelectListener;
    /**
     * The default "2" is sent with every selection until setFilterType replaces it.
     */
    private String filterType = "2";
    private Context context;

    public RoomListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RoomListItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_wy_record_room_list_item, parent, false);
        RoomViewHolder viewHolder = new RoomViewHolder(mBinding.getRoot());
        viewHolder.binding = mBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RoomViewHolder viewHolder = (RoomViewHolder) holder;
        viewHolder.binding.setItem(getItems().get(position));
        // selectedPosition starts at the int default of 0, so the first row is highlighted until
        // the selection changes.
        if (position == selectedPosition) {
            viewHolder.binding.rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.binding.rootLayout.setBackgroundColor(Color.parseColor("#F4f5f9"));
        }
        // The position is captured when the row is bound. Selection changes only when a listener
        // is set, because refreshSelection sits inside the null check.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSelectListener != null) {
                    // The selection is updated before the callback. notifyDataSetChanged rebinds
                    // all rows, which clears the old highlight and paints the new one.
                    refreshSelection(position);
                    itemSelectListener.onItemSelected(getItems().get(position), filterType, position);

                }

            }
        });
    }

    public static class RoomViewHolder extends RecyclerView.ViewHolder {
        public RoomListItemBinding binding;

        public RoomViewHolder(View v) {
            super(v);

        }
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Package-private and shared by binding, refreshSelection and setSelectedPosition.
     */
    int selectedPosition;

    private void refreshSelection(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public interface ItemSelectListener {
        void onItemSelected(YqwyBuildingFilterTypeListResponse.ListBean item, String filterType, int position);
    }

    /**
     * No refresh is requested here, so rows show the new highlight only when they are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
