/*
 * Fills a ListView with one distribution entry per row through a data-binding layout, reusing rows
 * through the holder kept in each root view's tag. Each call binds the item at that position and
 * flushes the binding at once, so a recycled row shows its new item when returned.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.servicecenter.ServiceDistributeResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceDistributeListItemBinding;

public class DistributeListAdapter extends BaseListAdapter<ServiceDistributeResponse.ListBean> {

    private Context context;

    public DistributeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DistributeViewHolder holder;
        // A fresh row stores its holder as the root's tag here. The cast in the else branch relies
        // on every reused row having come from this branch.
        if (convertView == null) {
            holder = new DistributeViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_distribute_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (DistributeViewHolder) convertView.getTag();
        }

        holder.binding.setItem(items.get(position));

        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    /******************
     *****数据绑定*****
     ******************/
    public static class DistributeViewHolder {

        public ServiceDistributeListItemBinding binding;
    }
}
