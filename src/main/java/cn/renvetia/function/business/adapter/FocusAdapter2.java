/*
 * Builds ListView rows for focus records using the classic convertView recycling pattern. A row's
 * data-binding holder is stored as the view's tag. Each call binds the item at the given position
 * and returns the row's root view.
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
import com.renvetia.parksonline.databinding.UserListItemBinding;

public class FocusAdapter2 extends BaseListAdapter<BusinessFocusVO> {

    private Context context;

    public FocusAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FocusViewHolder holder = null;

        // A new row is inflated and its holder is put in the root view's tag. A recycled row gets
        // its holder back from that tag, so the binding is reused rather than inflated again.
        if (convertView == null) {

            holder = new FocusViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(
                    parent.getContext()), R.layout.yq_bus_user_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {

            holder = (FocusViewHolder) convertView.getTag();
        }

        // items is the list held by the base adapter.
        holder.binding.setFocusInfo(this.items.get(position));

        // Binds immediately, so the returned view already shows this position's data.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class FocusViewHolder {

        public UserListItemBinding binding;
    }
}
