/*
 * Draws an asset's life-cycle timeline in a recycler view using five layouts chosen by position.
 * getItemViewType maps each position the base reports as type 0 to one of view types 11 to 15.
 * Those positions alternate between two row layouts and end with a closing cell picked from the
 * last item. createItemViewHolder inflates the matching binding into its own holder class, and
 * bindItemViewHolder sets the item at that position on whichever binding the holder carries.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.asset.AssetDetailCycleResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetDetailCycleItemBinding;
import com.renvetia.parksonline.databinding.AssetDetailCycleItemDealBinding;
import com.renvetia.parksonline.databinding.AssetDetailCycleItemLeafLeftBinding;
import com.renvetia.parksonline.databinding.AssetDetailCycleItemLeafRightBinding;
import com.renvetia.parksonline.databinding.AssetDetailCycleItemOneBinding;

public class AssetDetailCycleAdapter extends BaseRecyclerAdapter<AssetDetailCycleResponse.ListBean> {
    private Context context;

    public AssetDetailCycleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Each view type from 11 to 15 has its own layout, binding class and holder class; any
        // other viewType leaves holder null, and null is returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 11:
                AssetDetailCycleItemOneBinding viewBinding1 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_detail_cycle_item_one, parent, false);
                ItemOneHolder viewHolder1 = new ItemOneHolder(viewBinding1.getRoot());
                viewHolder1.binding = viewBinding1;
                holder = viewHolder1;
                break;
            case 12:
                AssetDetailCycleItemBinding viewBinding2 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_detail_cycle_item_two, parent, false);
                ItemTwoHolder viewHolder2 = new ItemTwoHolder(viewBinding2.getRoot());
                viewHolder2.binding = viewBinding2;
                holder = viewHolder2;
                break;
            case 13:
                AssetDetailCycleItemLeafLeftBinding viewBinding3 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_detail_cycle_item_leaf_left, parent, false);
                LeafLeftHolder viewHolder3 = new LeafLeftHolder(viewBinding3.getRoot());
                viewHolder3.binding = viewBinding3;
                holder = viewHolder3;
                break;
            case 14:
                AssetDetailCycleItemLeafRightBinding viewBinding4 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_detail_cycle_item_leaf_right, parent, false);
                LeafRightHolder viewHolder4 = new LeafRightHolder(viewBinding4.getRoot());
                viewHolder4.binding = viewBinding4;
                holder = viewHolder4;
                break;
            case 15:
                AssetDetailCycleItemDealBinding viewBinding5 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_detail_cycle_item_deal, parent, false);
                DealHolder viewHolder5 = new DealHolder(viewBinding5.getRoot());
                viewHolder5.binding = viewBinding5;
                holder = viewHolder5;
                break;
        }

        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder class mirrors the type chosen in getItemViewType. All five layouts bind the
        // same item type.
        if (holder instanceof ItemOneHolder) {
            ItemOneHolder holder1 = (ItemOneHolder) holder;
            holder1.binding.setViewModel(getItems().get(position));
            // executePendingBindings evaluates the binding now rather than on the next frame, so a
            // recycled row shows the new item's values as soon as it is laid out.
            holder1.binding.executePendingBindings();
        } else if (holder instanceof ItemTwoHolder) {
            ItemTwoHolder holder2 = (ItemTwoHolder) holder;
            holder2.binding.setItem(getItems().get(position));
            holder2.binding.executePendingBindings();
        } else if (holder instanceof LeafLeftHolder) {
            LeafLeftHolder holder3 = (LeafLeftHolder) holder;
            holder3.binding.setViewModel(getItems().get(position));
            holder3.binding.executePendingBindings();
        } else if (holder instanceof LeafRightHolder) {
            LeafRightHolder holder4 = (LeafRightHolder) holder;
            holder4.binding.setViewModel(getItems().get(position));
            holder4.binding.executePendingBindings();
        } else if (holder instanceof DealHolder) {
            DealHolder holder5 = (DealHolder) holder;
            holder5.binding.setViewModel(getItems().get(position));
            holder5.binding.executePendingBindings();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Types the base assigns other than 0 pass through unchanged; only type 0 positions are
        // remapped.
        int superType = super.getItemViewType(position);
        int selfType = superType;
        if (superType == 0) {

            // The position equal to items.size() sits one past the last item and gets a closing
            // cell chosen from the last item, at position - 1.
            if (position == items.size()) {
                // If the last item's dynamicTypeId is "4", the closing cell is type 15 whatever
                // the parity. Otherwise parity decides: with 3 items, position 3 is odd and gets
                // 13; with 4 items, position 4 is even and gets 14.
                if ("4".equals(getItems().get(position - 1).getDynamicTypeId())) {
                    selfType = 15;
                } else if (position % 2 == 1) {
                    selfType = 13;
                } else {
                    selfType = 14;
                }
            } else if (position % 2 == 1) {
                selfType = 11;
            } else {
                selfType = 12;
            }
        }
        return selfType;
    }

    /**
     * Holder for view type 11; its binding field is assigned right after construction in
     * createItemViewHolder.
     */
    public static class ItemOneHolder extends RecyclerView.ViewHolder {

        private AssetDetailCycleItemOneBinding binding;

        public ItemOneHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for view type 12; its binding takes the item through setItem rather than
     * setViewModel.
     */
    public static class ItemTwoHolder extends RecyclerView.ViewHolder {

        private AssetDetailCycleItemBinding binding;

        public ItemTwoHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for view type 13, the closing cell at an odd position.
     */
    public static class LeafLeftHolder extends RecyclerView.ViewHolder {

        private AssetDetailCycleItemLeafLeftBinding binding;

        public LeafLeftHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for view type 14, the closing cell at an even position.
     */
    public static class LeafRightHolder extends RecyclerView.ViewHolder {

        private AssetDetailCycleItemLeafRightBinding binding;

        public LeafRightHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for view type 15, the closing cell used when the last item's dynamicTypeId is "4".
     */
    public static class DealHolder extends RecyclerView.ViewHolder {

        private AssetDetailCycleItemDealBinding binding;

        public DealHolder(View itemView) {
            super(itemView);
        }
    }
}
