package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryCopyrightVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.CopyrightListItemBinding;

public class CopyrightListAdapter extends BaseListAdapter<IndustryCopyrightVO> {
    private Context context;

    public CopyrightListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CopyrightListViewHolder holder;
        // A null convertView means no recyclable row exists yet. Any non-null convertView must
        // have come from this method, or the tag cast fails.
        if (convertView == null) {
            holder = new CopyrightListViewHolder();
            holder.binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.yq_industry_copyright_list_item, parent, false);
            // Storing the holder as the tag is how a recycled convertView finds its binding on
            // later calls.
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (CopyrightListViewHolder) convertView.getTag();
        }
        holder.binding.setCopyright(items.get(position));
        holder.binding.executePendingBindings();

        // For a recycled row, this root is the convertView that was passed in, since the holder's
        // binding was created for that view.
        return holder.binding.getRoot();
    }

    public static class CopyrightListViewHolder {
        public CopyrightListItemBinding binding;
    }
}
