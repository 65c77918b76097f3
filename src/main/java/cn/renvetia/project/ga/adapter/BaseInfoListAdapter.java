/*
 * Adapter-view adapter that renders each base info entry through a data-bound row layout. getView
 * inflates a row only when there is no recycled view, and keeps the binding in a holder stored as
 * the row's tag so that reused rows skip inflation.
 */
package cn.renvetia.project.ga.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.ga.GaProjectBaseInfoResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusBaseInfoListItemBinding;

/**
 * @describtion 资料清单
 */

public class BaseInfoListAdapter extends BaseListAdapter<GaProjectBaseInfoResponse.ListBean> {

    private Context context;

    public BaseInfoListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        BaseInfoViewHolder viewHolder;
        // A new row is inflated without attaching it to the parent, because the adapter view adds
        // it itself; the holder goes into the tag for later reuse.
        if (convertView == null) {
            viewHolder = new BaseInfoViewHolder();
            viewHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    R.layout.yq_ga_bus_base_info_list_item, viewGroup, false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            // Relies on a recycled row having been made by the branch above, whose tag holds the
            // holder.
            viewHolder = (BaseInfoViewHolder) convertView.getTag();
        }

        // items is the inherited list; i is the row index passed in by the adapter view.
        viewHolder.binding.setItem(items.get(i));

        // Applies the new item now rather than on the next frame, so the returned row already
        // shows it.
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    public static class BaseInfoViewHolder {
        public BusBaseInfoListItemBinding binding;
    }
}
