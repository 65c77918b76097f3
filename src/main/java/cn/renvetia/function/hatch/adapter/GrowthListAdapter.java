/*
 * ListView adapter for HatchGrowthResponse.ListBean rows; each row view keeps its binding in a tag
 * holder, so recycled views are rebound without inflating again.
 */
package cn.renvetia.function.hatch.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.hatch.HatchGrowthResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchGrowthListItemBinding;

public class GrowthListAdapter extends BaseListAdapter<HatchGrowthResponse.ListBean> {
    private Context context;

    public GrowthListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GrowthViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag; a recycled convertView returns
        // that holder through getTag.
        if (convertView == null) {
            viewHolder = new GrowthViewHolder();

            viewHolder.binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.yq_hatch_growth_list_item,
                    parent,
                    false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            viewHolder = (GrowthViewHolder) convertView.getTag();
        }
        // items comes from BaseListAdapter and is indexed by the ListView position.
        viewHolder.binding.setItem(items.get(position));

        // Runs the binding now so the returned view already shows this position's item.
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    public static class GrowthViewHolder {
        public HatchGrowthListItemBinding binding;
    }

}
