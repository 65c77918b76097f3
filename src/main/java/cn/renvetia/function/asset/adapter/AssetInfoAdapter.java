/*
 * Shows asset records as recycler rows that open the asset detail screen on tap, keyed by each
 * record's master key. It also offers a static lookup from an asset status label to a display
 * color, read through the application context held by CoreConfig.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.CoreConfig;
import cn.renvetia.function.asset.AssetDetailActivity;
import cn.renvetia.model.entity.asset.AssetInfoVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetInfoListItemBinding;

public class AssetInfoAdapter extends BaseRecyclerAdapter<AssetInfoVO> {
    private Context context;

    public AssetInfoAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        AssetInfoListItemBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_info_list_item, parent, false);
        InfoHolder viewHolder = new InfoHolder(viewBinding.getRoot());
        viewHolder.binding = viewBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InfoHolder infoHolder = (InfoHolder) holder;
        infoHolder.binding.setItem(getItems().get(position));

        // The click handler looks up the item by the captured position when tapped, so it passes
        // the master key of the item at that index at that moment.
        infoHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(AssetDetailActivity.createIntent(context, getItems().get(position).getMasterKey()));
            }
        });
        infoHolder.binding.executePendingBindings();

    }


    /**
     * Static, so it can be called without an adapter instance; colors are resolved from
     * CoreConfig's context on each call.
     */
    public static int getStatusColor(String status) {
        int statusColor;
        // A label must match one of the four cases exactly to get its own color; a null status
        // makes the string switch throw a NullPointerException.
        switch (status) {
            case "使用中":
                statusColor = CoreConfig.getContext().getResources().getColor(R.color.yq_asset_use);
                break;
            case "维修中":
                statusColor = CoreConfig.getContext().getResources().getColor(R.color.yq_asset_repair);
                break;
            case "已捐出":
                statusColor = CoreConfig.getContext().getResources().getColor(R.color.yq_asset_donate);
                break;
            case "已报废":
                statusColor = CoreConfig.getContext().getResources().getColor(R.color.yq_asset_scrap);
                break;
            // Any other label falls back to the primary color resource.
            default:
                statusColor = CoreConfig.getContext().getResources().getColor(R.color.yq_primary);
                break;
        }
        return statusColor;
    }

    public static class InfoHolder extends RecyclerView.ViewHolder {

        private AssetInfoListItemBinding binding;

        public InfoHolder(View itemView) {
            super(itemView);
        }
    }
}
