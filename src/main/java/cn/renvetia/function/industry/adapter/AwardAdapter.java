/*
 * A ListView-style adapter that binds each IndustryAwardVO to the yq_industry_awards_list_item
 * layout through data binding. getView recycles rows with the holder pattern: the binding is
 * created once per inflated row, stored as the root view's tag, and read back when the row is
 * reused.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryAwardVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryAwardsListItemBinding;

public class AwardAdapter extends BaseListAdapter<IndustryAwardVO> {
    private Context context;


    public AwardAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AwardHolder holder;
        // A new row is inflated only when there is no view to recycle.
        if (convertView == null) {
            holder = new AwardHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_awards_list_item, parent, false);
            // The holder is stored on the root view, so a recycled convertView hands back its
            // binding through getTag.
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (AwardAdapter.AwardHolder) convertView.getTag();
        }
        holder.binding.setAwardVO(items.get(position));
        // Applies the bindings now, so the reused row shows the new award before it is returned.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }


    public static class AwardHolder {
        public IndustryAwardsListItemBinding binding;
    }
}
