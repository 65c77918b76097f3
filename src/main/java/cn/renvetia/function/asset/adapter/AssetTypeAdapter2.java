/*
 * Supplies ListView rows for asset types, reusing each row through a holder stored as the view's
 * tag. Each row gets a colour tip picked by its position, cycling through five colours, and then
 * the item is bound and its bindings applied at once.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.asset.AssetTypeAnalysetResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetTypeListItemBinding;

public class AssetTypeAdapter2 extends BaseListAdapter<AssetTypeAnalysetResponse.ListBean> {

    private Context context;

    public AssetTypeAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeViewHolder holder;
        if (convertView == null) {
            holder = new TypeViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_type_list_item, parent, false);
            // The holder is kept as the root's tag so that a recycled convertView gives it back in
            // the else branch.
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (TypeViewHolder) convertView.getTag();
        }
        // The colours repeat every five rows: position 7 gives 7 % 5 = 2, so row 7 gets "#3ed56c",
        // the same as row 2. Non-negative positions always land in cases 0 to 4.
        switch (position % 5) {
            case 0:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#f7ae66"));
                break;
            case 1:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#f2565c"));
                break;
            case 2:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#3ed56c"));
                break;
            case 3:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#60ceb9"));
                break;
            case 4:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#c8e7e3"));
                break;
            default:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#f7ae66"));
                break;
        }
        // items is the list held by BaseListAdapter, the same one getItems returns.
        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();
        // For a recycled row this root is the convertView passed in, so the same view is returned
        // re-bound.
        return holder.binding.getRoot();
    }

    public static class TypeViewHolder {
        public AssetTypeListItemBinding binding;
    }


}
