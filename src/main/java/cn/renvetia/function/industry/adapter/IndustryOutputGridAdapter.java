/*
 * Supplies item views for an AdapterView grid of output records, reusing recycled views through a
 * holder kept in each view's tag. Each getView call either inflates a new binding or takes the
 * holder back from the recycled view. It then colours the index tip by position and binds the
 * record at that position.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryOutputWrapVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryOutputItemBinding;

/**
 * 描述：产出达标
 */

public class IndustryOutputGridAdapter extends BaseListAdapter<IndustryOutputWrapVO.DatasListBean> {
    private Context context;

    public IndustryOutputGridAdapter(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OutputItemHolder holder = null;

        // No recycled view is offered, so a fresh binding is inflated and its holder is tagged on
        // the root for later reuse.
        if (convertView == null) {
            holder = new OutputItemHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_output_item, parent, false);

            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (OutputItemHolder) convertView.getTag();
        }

        // 设置索引的颜色
        switch (position % 5) {
            // Colours repeat every five positions: position 7 gives 7 % 5 = 2, the third colour.
            // The default branch is reached only by a negative position.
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

        // items is the base class's list. executePendingBindings applies the new record now, so
        // the returned view already shows it rather than the previous occupant's data.
        holder.binding.setItem(items.get(position));
        holder.binding.executePendingBindings();

        return holder.binding.getRoot();
    }

    /**
     * Plain holder carried in the view tag so the binding survives between getView calls.
     */
    public static class OutputItemHolder {
        public IndustryOutputItemBinding binding;
    }
}
