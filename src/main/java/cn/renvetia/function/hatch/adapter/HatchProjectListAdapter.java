/*
 * Shows hatch projects in a list adapter, recycling rows through a binding stored as each row's
 * tag. getView chooses an icon background and a status text colour from the item's statusId, binds
 * the item, and attaches a click listener that opens HatchDetailActivity for that item's master
 * key. The icon background and text colour the layout was inflated with are saved per row, so
 * status "5" and unknown ids can put them back after a reused row held another status.
 */
package cn.renvetia.function.hatch.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.hatch.HatchDetailActivity;
import cn.renvetia.model.protocol.hatch.HatchProjectListResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchProjectListItemBinding;

public class HatchProjectListAdapter extends BaseListAdapter<HatchProjectListResponse.ListBean> {

    /**
     * Used for colour lookups and for starting the detail activity from the click listener.
     */
    private Context context;
    public HatchProjectListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectListHolder listHolder;
        if (convertView == null) {
            listHolder = new ProjectListHolder();
            listHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_hatch_project_list_item, parent, false);
            // Saved as the same Drawable object, so setBackgroundDrawable in the default case puts
            // this instance back on this row's icon.
            listHolder.defaultIcon = listHolder.binding.hatchIcon.getBackground();
            listHolder.defaultStatusColors = listHolder.binding.statusText.getTextColors();
            // The tag links a recycled convertView back to its holder and its saved defaults.
            listHolder.binding.getRoot().setTag(listHolder);
        } else {
            listHolder = (ProjectListHolder) convertView.getTag();
        }

        // Status "5" and unlisted ids restore the icon and text colour the row was inflated with. A null
        // statusId throws NullPointerException.
        switch (getItems().get(position).getStatusId()) {
            case "1":
                listHolder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_nursery_icon);
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_nursery));
                break;
            case "2":
                listHolder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_incubated_icon);
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_incubated));
                break;
            case "3":
                listHolder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_graduate_icon);
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_graduate));
                break;
            case "4":
                listHolder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_accelerate_icon);
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_accelerate));
                break;
            case "5":
            default:
                listHolder.binding.hatchIcon.setBackgroundDrawable(listHolder.defaultIcon);
                listHolder.binding.statusText.setTextColor(listHolder.defaultStatusColors);
                break;
            case "6":
                listHolder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_quit_icon);
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_quit));
                break;
            case "7":
                listHolder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_eliminate_icon);
                listHolder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_eliminate));
                break;
        }

        listHolder.binding.setItem(items.get(position));
        // The listener is replaced on every call, so a reused row opens the item now at this
        // position, not the one it showed before. The lambda reads the item from getItems() again
        // when clicked, so it uses the list as it is at click time.
        listHolder.binding.container.setOnClickListener(v -> context.startActivity(HatchDetailActivity.newIntent(context,getItems().get(position).getMasterKey())));
        // Applies the bound values at once, so the returned row is complete.
        listHolder.binding.executePendingBindings();
        return listHolder.binding.getRoot();
    }

    /**
     * One holder per inflated row; its defaults are filled once at inflation and not changed
     * afterwards.
     */
    public static class ProjectListHolder {
        public HatchProjectListItemBinding binding;
        public Drawable defaultIcon;
        public ColorStateList defaultStatusColors;
    }
}
