/*
 * Lists education entries in a ListView and tints a marker view on each row by its position. Rows
 * reuse their binding through the holder kept in the view tag. The tint cycles through five fixed
 * colors by position modulo five. It is set on every call, so a recycled row always takes the tint
 * of its new position rather than keeping the old one.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryEducationVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryEducationItemBinding;

/**
 * Row adapter for education items, built on the shared list adapter base, which holds the items
 * list.
 */
public class EducationAdapter extends BaseListAdapter<IndustryEducationVO> {
    private Context context;

    public EducationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EducationViewHolder holder;
        if (convertView == null) {
            holder = new EducationViewHolder();
            holder.binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.yq_industry_education_list_item, parent, false);
            // The tag holds the holder, so a recycled convertView can give back the same binding.
            holder.binding.getRoot().setTag(holder);

        } else {
            holder = (EducationViewHolder) convertView.getTag();
        }
        // The tint is picked from the position, not from the item. For example, position 6 gives 6
        // % 5 = 1, the second case, and position 10 gives 0, the first. Because the modulo is
        // never outside 0 to 4 for a non-negative position, the default branch only matches the
        // first color.
        switch (position % 5) {
            case 0:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#f7ae66"));
                break;
            case 1:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#f2565c"));
                break;
            case 2:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#3ed56c"));
                break;
            case 3:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#60ceb9"));
                break;
            case 4:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#c8e7e3"));
                break;
            default:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#f7ae66"));
                break;
        }
        // The item is bound after the tint, and the binding is flushed at once, so the returned
        // view is complete when the list measures it.
        holder.binding.setIndustryEducation(items.get(position));
        holder.binding.executePendingBindings();

        return holder.binding.getRoot();
    }

    public static class EducationViewHolder {
        public IndustryEducationItemBinding binding;
    }
}
