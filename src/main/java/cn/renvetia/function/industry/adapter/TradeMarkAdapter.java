/*
 * A ListView-style counterpart to IndustryTradeMarkAdapter that binds each IndustryTradeMarkVO to
 * the same yq_industry_trademark_list_item layout. getView recycles rows by keeping the holder,
 * and the binding inside it, as the root view's tag.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryTradeMarkVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryTradeMarkListItemBinding;

public class TradeMarkAdapter extends BaseListAdapter<IndustryTradeMarkVO> {
    private Context context;


    public TradeMarkAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeMarkHolder holder;
        // A new row is inflated only when the list has no view to recycle.
        if (convertView == null) {
            holder = new TradeMarkHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_trademark_list_item, parent, false);
            // The tag is what lets a recycled convertView return its binding later.
            holder.binding.getRoot().setTag(holder);
        } else {
            // This assumes every convertView passed back was created by this adapter, with a
            // TradeMarkHolder as its tag.
            holder = (TradeMarkHolder) convertView.getTag();
        }
        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }


    public static class TradeMarkHolder {
        public IndustryTradeMarkListItemBinding binding;
    }
}
