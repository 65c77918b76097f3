/*
 * List-view version of the recently-relet list. getView inflates the relet row layout once per
 * row, keeps its binding in a holder on the root view's tag, and binds the entry at the position.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyRecentlyReletListResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyRecentlyReletListItemBinding;

/**
 * ===============================================
 * 功能: Array Adapter 适配器
 * ===============================================
 */

public class RecentlyReletArrayAdapter extends BaseListAdapter<PropertyRecentlyReletListResponse.ListBean> {
    private Context context;

    public RecentlyReletArrayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecentlyReletItemHolder itemHolder;
        // Only a null convertView inflates a new row; any other convertView must carry a
        // RecentlyReletItemHolder tag from an earlier call, or the cast fails.
        if (convertView == null) {
            itemHolder = new RecentlyReletItemHolder();
            itemHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.yq_property_recently_relet_list_item,
                    parent,
                    false);
            itemHolder.binding.getRoot().setTag(itemHolder);
        } else itemHolder = (RecentlyReletItemHolder) convertView.getTag();

        PropertyRecentlyReletListResponse.ListBean item = items.get(position);
        itemHolder.binding.setItem(item);
        // Binds now, so a reused row switches to the new entry before it is drawn.
        itemHolder.binding.executePendingBindings();
        return itemHolder.binding.getRoot();
    }

    public static class RecentlyReletItemHolder {
        public PropertyRecentlyReletListItemBinding binding;
    }
}
