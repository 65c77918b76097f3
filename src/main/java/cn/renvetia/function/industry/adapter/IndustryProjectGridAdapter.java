/*
 * Supplies grid item views for project application records. Recycled views are reused through a
 * holder kept in each view's tag, and each call binds the record at the requested position.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryProjectApplyVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryProjectItemBinding;

/**
 * 描述：项目申报
 */

public class IndustryProjectGridAdapter extends BaseListAdapter<IndustryProjectApplyVO> {
    private Context context;

    public IndustryProjectGridAdapter(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectGridHolder holder = null;
        // With no recycled view, a new binding is inflated and its root is tagged with the holder,
        // so later calls can reuse both.
        if (convertView == null) {
            holder = new ProjectGridHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_project_list_item, parent, false);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder set when this adapter first inflated it.
            holder = (ProjectGridHolder) convertView.getTag();
        }

        holder.binding.setProjectApply(items.get(position));
        // Applies the record now, so the returned view shows it and not the data of the view's
        // previous position.
        holder.binding.executePendingBindings();

        return holder.binding.getRoot();
    }

    public static class ProjectGridHolder {
        public IndustryProjectItemBinding binding;
    }
}
