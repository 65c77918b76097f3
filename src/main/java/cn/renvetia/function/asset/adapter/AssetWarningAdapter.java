/*
 * Supplies ListView rows for asset warnings. Each row is bound to its entry, and tapping it opens
 * AssetDetailActivity for that entry's master key. The static getWarningColor turns a day-count
 * label into a colour and resolves it through the context that the constructor stores.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.asset.AssetDetailActivity;
import cn.renvetia.model.protocol.asset.AssetWarningResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetWarningHomeListItemBinding;

public class AssetWarningAdapter extends BaseListAdapter<AssetWarningResponse.ListBean> {

    /**
     * This field is static because the static getWarningColor reads it. It holds the application
     * context, so getWarningColor needs at least one adapter to have been built first.
     */
    private static Context context;
    public AssetWarningAdapter(Context context) {
        super(context);
        // Keeping the application context rather than the passed-in one means the static field
        // does not hold on to an Activity after it is gone.
        AssetWarningAdapter.context = context.getApplicationContext();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WarningViewHolder holder;
        if (convertView == null) {
            holder = new WarningViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_warning_home_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (WarningViewHolder) convertView.getTag();
        }
        // The listener is set again on every getView because a recycled row may now show a
        // different position. The final position is captured, and the item is looked up only when
        // the row is clicked.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context viewContext = v.getContext();
                viewContext.startActivity(AssetDetailActivity.createIntent(viewContext, getItems().get(position).getMasterKey()));
            }
        });
        holder.binding.setListBean(items.get(position));
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class WarningViewHolder {
        public AssetWarningHomeListItemBinding binding;
    }

    /**
     * Only "0天", "1天" and "2天" have their own cases. Any other label falls to the default, so "5天"
     * gets the same yq_asset_warn_2 colour as "2天". A null label throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    public static int getWarningColor(String warningDate) {
        int warnColor = 0;
        switch (warningDate) {
            case "0天":
                warnColor = ContextCompat.getColor(context, R.color.yq_asset_warn_0);
                break;
            case "1天":
                warnColor = ContextCompat.getColor(context, R.color.yq_asset_warn_1);
                break;
            case "2天":
                warnColor = ContextCompat.getColor(context, R.color.yq_asset_warn_2);
                break;
            default:
                warnColor = ContextCompat.getColor(context, R.color.yq_asset_warn_2);
                break;
        }
        return warnColor;
    }

}
