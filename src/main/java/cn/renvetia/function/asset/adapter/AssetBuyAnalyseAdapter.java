/*
 * Binds rows of the purchase-analysis data list into a list-style adapter, one data-bound item
 * layout per row, with each row's color marker taken from the shared palette by its position.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.industry.adapter.ColorPalette;
import cn.renvetia.model.protocol.asset.AssetBuyAnalyseResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetBugAnalyseItemBinding;

public class AssetBuyAnalyseAdapter extends BaseListAdapter<AssetBuyAnalyseResponse.DetailBean.DatasListBean> {
    private Context context;


    public AssetBuyAnalyseAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final BuyAnalyseHolder holder;
        // A new row inflates the binding and stores the holder as the root's tag; a recycled row
        // gets the holder back from the tag, so the layout is inflated once per row view.
        if (view == null) {
            holder = new BuyAnalyseHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.yq_asset_bug_analyse_item, viewGroup, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (BuyAnalyseHolder) view.getTag();
        }
        // Color depends only on position: row 0 takes ColorPalette.getColor(0), row 1 takes
        // getColor(1), and so on.
        holder.binding.colorTip.setBackgroundColor(ColorPalette.getColor(position));
        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();


    }

    public static class BuyAnalyseHolder {
        public AssetBugAnalyseItemBinding binding;
    }


}
