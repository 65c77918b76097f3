/*
 * Shows HatchProjectListResponse.ListBean entries in a RecyclerView; each row's icon and status
 * text colour depend on a string status id. Tapping a row's card opens HatchDetailActivity for
 * that entry's master key. createItemViewHolder records the layout's own icon background and text
 * colours on each holder. bindItemViewHolder either applies a status look or restores those
 * recorded values, so a recycled holder never keeps another row's status look.
 */
package cn.renvetia.function.hatch.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.hatch.HatchDetailActivity;
import cn.renvetia.model.protocol.hatch.HatchProjectListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchProjectListItemBinding;

public class ProjectListAdapter extends BaseRecyclerAdapter<HatchProjectListResponse.ListBean> {
    private Context context;

    public ProjectListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        HatchProjectListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_hatch_project_list_item,
                parent,
                false);
        ProjectViewHolder viewHolder = new ProjectViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        // Read right after inflation, before any bind changes them, so these are the layout's own
        // defaults that the default branch restores.
        viewHolder.defaultIconBackground = binding.hatchIcon.getBackground();
        viewHolder.defaultStatusColors = binding.statusText.getTextColors();
        return viewHolder;
    }


    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProjectViewHolder holder = (ProjectViewHolder) viewHolder;
        // The item is set before the status switch, which then overrides only the icon background
        // and the status text colour.
        holder.binding.setItem(getItems().get(position));
        // Matches exact strings. Ids not listed here, such as "5", get the layout's original icon
        // and text color, and a null id throws NullPointerException.
        switch (getItems().get(position).getStatusId()) {
            case "1":
                holder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_nursery_icon);
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_nursery));
                break;

            case "2":
                holder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_incubated_icon);
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_incubated));
                break;
            case "3":
                holder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_graduate_icon);
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_graduate));
                break;
            case "4":
                holder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_accelerate_icon);
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_accelerate));
                break;
            case "6":
                holder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_quit_icon);
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_quit));
                break;
            case "7":
                holder.binding.hatchIcon.setBackgroundResource(R.drawable.yq_hatch_eliminate_icon);
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_eliminate));
                break;
            default:
                holder.binding.hatchIcon.setBackground(holder.defaultIconBackground);
                holder.binding.statusText.setTextColor(holder.defaultStatusColors);
                break;
        }

        // The lambda keeps the bound position and looks the item up again when tapped, so it opens
        // the entry found at that index at tap time; newIntent builds the intent from the context
        // and that entry's master key.
        holder.binding.cardView.setOnClickListener(view -> {
            context.startActivity(HatchDetailActivity.newIntent(
                    context,
                    getItems().get(position).getMasterKey()));
        });
        // Binds now so the row is drawn with this item's text and status look together.
        holder.binding.executePendingBindings();
    }


    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        private HatchProjectListItemBinding binding;
        /**
         * The icon background the freshly inflated layout had; it is put back for status ids with
         * no case of their own.
         */
        private Drawable defaultIconBackground;
        /**
         * The status text colours from the freshly inflated layout, kept as a ColorStateList so
         * any state colours it holds are also restored.
         */
        private ColorStateList defaultStatusColors;


        public ProjectViewHolder(View itemView) {
            super(itemView);
        }
    }


}
