/*
 * Fills a ListView with analysis rows, one ServiceAnalyseResponse.ListBean per row, using a
 * data-binding layout. Each inflated root keeps its holder as the view tag, so a recycled
 * convertView always carries the holder that getView casts back.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceAnalyseListItemBinding;

public class AnalyseListAdapter extends BaseListAdapter<ServiceAnalyseResponse.ListBean> {

    private Context context;

    public AnalyseListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AnalyseViewHolder holder;
        // With no view to reuse, inflate a new binding and store its holder as the root's tag. The
        // cast in the else branch relies on this tag being set here.
        if (convertView == null) {
            holder = new AnalyseViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_analyse_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (AnalyseViewHolder) convertView.getTag();
        }

        holder.binding.setListItem(items.get(position));

        // executePendingBindings applies the new item now instead of on the next frame, so a
        // reused row is returned already showing its new item.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    /******************
     *****数据绑定*****
     ******************/
    public static class AnalyseViewHolder {

        public ServiceAnalyseListItemBinding binding;
    }
}
