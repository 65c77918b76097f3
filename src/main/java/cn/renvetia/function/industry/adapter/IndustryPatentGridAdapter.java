/*
 * Supplies grid item views for patent records. Recycled views are reused through a holder stored
 * in each view's tag, and each call binds the record at the requested position.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryPatenVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryPatentListItemBinding;

/**
 * 描述：专利
 */

public class IndustryPatentGridAdapter extends BaseListAdapter<IndustryPatenVO> {
    private Context context;

    public IndustryPatentGridAdapter(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatentGridHolder holder = null;
        // No recycled view: a new binding is inflated and its root is tagged with the holder, so a
        // later call can reuse both.
        if (convertView == null) {
            holder = new PatentGridHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_patent_list_item, parent, false);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder set when this adapter first inflated it.
            holder = (PatentGridHolder) convertView.getTag();
        }

        holder.binding.setPatentVo(items.get(position));

        // Applies the record now, so the returned view shows it rather than the data of the view's
        // previous position.
        holder.binding.executePendingBindings();

        return holder.binding.getRoot();
    }

    public static class PatentGridHolder {
        public IndustryPatentListItemBinding binding;
    }
}
