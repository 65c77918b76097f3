/*
 * Supplies grid item views for tax payment records, styled in one of two modes set by setSelected.
 * In selected mode the total text gets a cycling background and white text, and the three data
 * texts take a matching cycling colour. Otherwise all four texts use one shared colour and the
 * total has no background. The mode flag is also passed into the binding as isPay, so layout
 * expressions can react to it.
 */
package cn.renvetia.function.industry.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryPayVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryPayItemBinding;

/**
 * 描述：纳税情况
 */

public class IndustryPayGridAdapter extends BaseListAdapter<IndustryPayVO.ListDatasBean> {
    private Context context;
    /**
     * A single flag for the whole grid, read on each getView call.
     */
    private boolean selected;

    /**
     * Does not request a redraw itself; only views produced after the change use the new mode.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public IndustryPayGridAdapter(Context context) {
        super(context);

        this.context = context;
    }

    /**
     * TargetApi only silences lint's API-level check for this method; it adds no run-time version
     * guard.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayGridHolder holder = null;
        if (convertView == null) {
            holder = new PayGridHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_pay_list_item, parent, false);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (PayGridHolder) convertView.getTag();
        }

        // Every styled property is set in both branches, so a view recycled from the other mode
        // does not keep old colours or an old background.
        if (selected) {
            // Background and text colour come from the same position % 3 cycle: position 4 gives
            // 1, so bg2 is paired with yq_pay_color2.
            holder.binding.totalText.setBackgroundDrawable(getBackgroundDrawable(position));
            holder.binding.totalText.setTextColor(Color.WHITE);
            holder.binding.dataOneText.setTextColor(getTextColor(position));
            holder.binding.dataTwoText.setTextColor(getTextColor(position));
            holder.binding.dataThreeText.setTextColor(getTextColor(position));
        } else {
            holder.binding.totalText.setTextColor(context.getResources().getColor(R.color.yq_pay_color2));
            holder.binding.totalText.setBackgroundDrawable(null);
            holder.binding.dataOneText.setTextColor(context.getResources().getColor(R.color.yq_pay_color2));
            holder.binding.dataTwoText.setTextColor(context.getResources().getColor(R.color.yq_pay_color2));
            holder.binding.dataThreeText.setTextColor(context.getResources().getColor(R.color.yq_pay_color2));
        }

        holder.binding.setListData(items.get(position));
        // Hands the binding the same flag that chose the styling above.
        holder.binding.setIsPay(selected);
        holder.binding.executePendingBindings();

        return holder.binding.getRoot();
    }

    /**
     * Cycles three backgrounds by position; the default branch is reached only by a negative
     * position.
     */
    private Drawable getBackgroundDrawable(int position) {
        Drawable drawable = null;

        switch (position % 3) {
            case 0:
                drawable = context.getResources().getDrawable(R.drawable.yq_industry_pay_bg1);
                break;
            case 1:
                drawable = context.getResources().getDrawable(R.drawable.yq_industry_pay_bg2);
                break;
            case 2:
                drawable = context.getResources().getDrawable(R.drawable.yq_industry_pay_bg3);
                break;
            default:
                drawable = context.getResources().getDrawable(R.drawable.yq_industry_pay_bg1);
                break;
        }

        return drawable;
    }

    /**
     * Follows the same position % 3 cycle as getBackgroundDrawable, so text colour and background
     * stay paired. Every branch overwrites the starting 0.
     */
    private int getTextColor(int position) {
        int color = 0;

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
            default:
                color = context.getResources().getColor(R.color.yq_pay_color1);
                break;
        }

        return color;
    }

    /**
     * Plain holder kept in the view tag to carry the binding between getView calls.
     */
    public static class PayGridHolder {
        public IndustryPayItemBinding binding;


    }
}
