/*
 * Shows repair records in a list-style adapter using the same row layout as the recycler repair
 * list, and opens the asset detail screen for the tapped record's asset id.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.asset.AssetDetailActivity;
import cn.renvetia.model.protocol.asset.AssetRepairListResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetRepairItemBinding;

public class AssetRepairPickerAdapter extends BaseListAdapter<AssetRepairListResponse.ListBean> {
    private Context context;

    public AssetRepairPickerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final PickerHolder holder;

        // The holder travels as the row's tag, so a recycled convert view reuses its binding.
        if (view == null) {
            holder = new PickerHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.yq_asset_repair_item, viewGroup, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (PickerHolder) view.getTag();
        }

        // The listener is replaced on every getView call, so a recycled row opens the asset at its
        // current position rather than the one it showed before.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(AssetDetailActivity.createIntent(context, getItems().get(position).getAssetId()));
            }
        });

        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();

        return holder.binding.getRoot();
    }

    public static class PickerHolder {
        public AssetRepairItemBinding binding;
    }
}
