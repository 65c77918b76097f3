/*
 * Renders contract-warning entries in a list view through the BaseListAdapter base class, which
 * supplies the items list. getView inflates one data-bound row per entry, reuses rows through the
 * view tag, and binds the entry at the requested position.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyContractWarnListResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyContractWarnItemBinding;

/**
 * ===============================================
 * 功能: Array Adapter 适配器
 * ===============================================
 */

public class ContractWarnArrayAdapter extends BaseListAdapter<PropertyContractWarnListResponse.ListBean> {
    private Context context;

    public ContractWarnArrayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContractWarnItemHolder itemHolder;
        // Only a null convertView inflates a new row, and the new row stores its holder as the
        // root view's tag. Any other convertView must have come from this method, because its tag
        // is cast straight back to the holder.
        if (convertView == null) {
            itemHolder = new ContractWarnItemHolder();
            itemHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.yq_property_contract_warn_item,
                    parent,
                    false);
            itemHolder.binding.getRoot().setTag(itemHolder);
        } else itemHolder = (ContractWarnItemHolder) convertView.getTag();

        PropertyContractWarnListResponse.ListBean item = items.get(position);
        itemHolder.binding.setItem(item);
        // Applies the binding at once rather than on the next frame, so a reused row never briefly
        // shows the entry it held before.
        itemHolder.binding.executePendingBindings();
        return itemHolder.binding.getRoot();
    }

    public static class ContractWarnItemHolder {
        public PropertyContractWarnItemBinding binding;
    }
}
