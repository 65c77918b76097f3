/*
 * Fills a ListView with HatchCostResponse.DetailBean.ListDatasBean rows, using the
 * convertView-and-tag holder pattern. One adapter-wide flag, set through setHighlighted, switches
 * every row between a multi-coloured style and a uniform one, and is also handed to the layout as
 * isPay. getView reads the flag each time it runs, so rows already drawn keep their old look until
 * the list asks for them again.
 */
package cn.renvetia.function.hatch.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.hatch.HatchCostResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchCostListItemBinding;

public class CostListAdapter extends BaseListAdapter<HatchCostResponse.DetailBean.ListDatasBean> {
    private Context context;
    /**
     * Applies to all rows at once, not to single items.
     */
    private boolean highlighted;

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public CostListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CostViewHolder viewHolder;
        // A new row is inflated and its holder stored as the root's tag; a recycled convertView
        // hands that same holder back through getTag.
        if (convertView == null) {
            viewHolder = new CostViewHolder();

            viewHolder.binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.yq_hatch_cost_list_item,
                    parent,
                    false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            viewHolder = (CostViewHolder) convertView.getTag();
        }

        // Each branch sets every colour the other branch changes, because a recycled row would
        // otherwise keep the colours of the row it last showed.
        if (highlighted) {
            viewHolder.binding.dataTotalText.setBackgroundDrawable(getHighlightDrawable(position));
            viewHolder.binding.dataTotalText.setTextColor(Color.WHITE);
            // The three detail texts of one row share a single colour picked by its position.
            viewHolder.binding.dataOneText.setTextColor(getColorForPosition(position));
            viewHolder.binding.dataTwoText.setTextColor(getColorForPosition(position));
            viewHolder.binding.dataThreeText.setTextColor(getColorForPosition(position));
        } else {
            viewHolder.binding.dataTotalText.setTextColor(context.getResources().getColor(R.color.yq_pay_color2));
            viewHolder.binding.dataTotalText.setBackgroundDrawable(null);
            viewHolder.binding.dataOneText.setTextColor(context.getResources().getColor(R.color.yq_pay_color2));
            viewHolder.binding.dataTwoText.setTextColor(context.getResources().getColor(R.color.yq_pay_color2));
            viewHolder.binding.dataThreeText.setTextColor(context.getResources().getColor(R.color.yq_pay_color2));
        }

        // items comes from BaseListAdapter and is indexed by the ListView position.
        viewHolder.binding.setItem(items.get(position));
        viewHolder.binding.setIsPay(highlighted);
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    /**
     * Cycles three colours by row: positions 0, 3 and 6 get colour1, positions 1, 4 and 7 get
     * colour2, and positions 2, 5 and 8 get colour3. For example, position 4 gives 4 % 3 = 1, so
     * colour2. The starting value is kept only for a negative position, where Java's % yields a
     * negative remainder.
     */
    private int getColorForPosition(int position) {
        int color = context.getResources().getColor(R.color.yq_pay_color1);
        switch (position % 3) {
            case 0:
                color = context.getResources().getColor(R.color.yq_pay_color1);
                break;
            case 1:
                color = context.getResources().getColor(R.color.yq_pay_color2);
                break;
            case 2:
                color = context.getResources().getColor(R.color.yq_pay_color3);
                break;
        }
        return color;
    }

    private Drawable getHighlightDrawable(int position) {
        return null;
    }

    /**
     * Stored as the row view's tag so a recycled row can reach its binding without inflating
     * again.
     */
    public static class CostViewHolder {
        public HatchCostListItemBinding binding;
    }

}
