/*
 * Shows hatch project dynamic entries in a list adapter, recycling each row through a data binding
 * stored as the row's tag. getView binds the item at the position, picks the status text colour
 * from the item's statusId, and runs pending bindings so the row is filled before it is returned.
 * The text colour the layout was inflated with is saved once per row and reused for status "5".
 */
package cn.renvetia.function.hatch.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.hatch.HatchProjectDynamicListResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchProjectDynamicListItem1Binding;

public class HatchDynamicListAdapter extends BaseListAdapter<HatchProjectDynamicListResponse.ListBean> {

    private Context context;
    public HatchDynamicListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row stores its holder as the root's tag, so a recycled convertView gets its
        // binding back without inflating again.
        DynamicListHolder listHolder;
        if (convertView == null) {
            listHolder = new DynamicListHolder();
            listHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_hatch_project_dymanic_list_item1, parent, false);
            listHolder.binding.getRoot().setTag(listHolder);
            // Captured before any status colour is applied, so it is the layout's own colour and
            // status "5" can restore it on a reused row.
            listHolder.statusDefaultColors = listHolder.binding.statusText.getTextColors();
        } else {
            listHolder = (DynamicListHolder) convertView.getTag();
        }
        listHolder.binding.setItem(items.get(position));

        // A null statusId throws NullPointerException. Ids outside "1" to "7" set no colour, so
        // the row keeps the colour it last had.
        switch (items.get(position).getStatusId()) {
            case "1":
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_nursery));
                break;
            case "2":
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_incubated));
                break;
            case "3":
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_graduate));
                break;
            case "4":
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_accelerate));
                break;
            case "5":
                listHolder.binding.statusText.setTextColor(listHolder.statusDefaultColors);
                break;
            case "6":
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_quit));
                break;
            case "7":
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_eliminate));
                break;
        }
        // Pushes the bound values into the views now instead of on the next frame, so the returned
        // view is already filled.
        listHolder.binding.executePendingBindings();
        return listHolder.binding.getRoot();
    }

    public static class DynamicListHolder {
        public HatchProjectDynamicListItem1Binding binding;
        public ColorStateList statusDefaultColors;
    }
}
