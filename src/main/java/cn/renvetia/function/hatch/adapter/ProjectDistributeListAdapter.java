/*
 * Fills a ListView with HatchProjectDistributeResponse.DetailBean.DataListBean entries, reusing
 * row views through a tag holder. Each row gets a colour tip from five fixed colours chosen by its
 * position, so the colours repeat every five rows.
 */
package cn.renvetia.function.hatch.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.hatch.HatchProjectDistributeResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchProjectDistributeListItemBinding;

public class ProjectDistributeListAdapter extends BaseListAdapter<HatchProjectDistributeResponse.DetailBean.DataListBean> {
    private Context context;

    public ProjectDistributeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectDistributeViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag; a recycled convertView returns
        // that holder.
        if (convertView == null) {
            viewHolder = new ProjectDistributeViewHolder();

            viewHolder.binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.yq_hatch_project_distribute_list_item,
                    parent,
                    false);
            viewHolder.binding.getRoot().setTag(viewHolder);
        } else {
            viewHolder = (ProjectDistributeViewHolder) convertView.getTag();
        }
        // position % 5 picks the colour: row 7 gives 2 and row 10 gives 0, so rows 0, 5 and 10
        // match. It is set on every call because a recycled view still carries the previous row's
        // colour. The default branch is reached only for a negative position.
        switch (position % 5) {
            case 0:
                viewHolder.binding.colorTip.setBackgroundColor(Color.parseColor("#f7ae66"));
                break;
            case 1:
                viewHolder.binding.colorTip.setBackgroundColor(Color.parseColor("#f2565c"));
                break;
            case 2:
                viewHolder.binding.colorTip.setBackgroundColor(Color.parseColor("#3ed56c"));
                break;
            case 3:
                viewHolder.binding.colorTip.setBackgroundColor(Color.parseColor("#60ceb9"));
                break;
            case 4:
                viewHolder.binding.colorTip.setBackgroundColor(Color.parseColor("#c8e7e3"));
                break;
            default:
                viewHolder.binding.colorTip.setBackgroundColor(Color.parseColor("#f7ae66"));
                break;
        }

        // items comes from BaseListAdapter and is indexed by the ListView position.
        viewHolder.binding.setItem(items.get(position));

        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    public static class ProjectDistributeViewHolder {
        public HatchProjectDistributeListItemBinding binding;
    }

}
