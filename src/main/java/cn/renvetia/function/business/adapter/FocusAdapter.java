/*
 * Binds each BusinessFocusVO into a list row through a data-binding layout, reusing rows via a
 * holder stored in the root view's tag; the binding fills every field.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.business.BusinessFocusVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HomePeopleItemBinding;

public class FocusAdapter extends BaseListAdapter<BusinessFocusVO> {
    private Context context;

    public FocusAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FocusHolder holder = null;
        // Inflate only when no row is recycled, and tag the root so later calls recover the
        // binding.
        if (convertView == null) {
            holder = new FocusHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_home_people_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (FocusHolder) convertView.getTag();
        }
        holder.binding.setFocus(items.get(position));
        // Applies the item immediately so a reused row does not show the previous item.
        holder.binding.executePendingBindings();

        return holder.binding.getRoot();
    }

    public static class FocusHolder {
        public HomePeopleItemBinding binding;
    }

}
