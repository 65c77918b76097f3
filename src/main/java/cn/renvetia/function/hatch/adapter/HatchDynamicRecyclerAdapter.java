/*
 * Feeds hatch project dynamic entries into a RecyclerView through BaseRecyclerAdapter, with one
 * extra view from createSpacerView built from a separate layout. Each row holder keeps its binding
 * plus the status text colours and tip background the layout was inflated with. bindItemViewHolder
 * sets the item, colours both the status text and the tip view by statusId, and runs pending
 * bindings. Status "5" restores the saved defaults, because the other statuses overwrite them on
 * reused holders.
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

import cn.renvetia.model.protocol.hatch.HatchProjectDynamicListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchProjectDynamicListItem2Binding;
import com.renvetia.parksonline.databinding.HatchProjectDynamicListItem3Binding;

public class HatchDynamicRecyclerAdapter extends BaseRecyclerAdapter<HatchProjectDynamicListResponse.ListBean> {
    private Context context;
    /**
     * Binding of the view made by createSpacerView; it is replaced each time that method runs.
     */
    private HatchProjectDynamicListItem3Binding itemBinding;

    public HatchDynamicRecyclerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup container) {
        // Inflated with the context the base class passes in, not the adapter's own context field.
        itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.yq_hatch_project_dymanic_list_item3, container, false);
        return itemBinding.getRoot();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, as RecyclerView adds the item view to the list
        // itself.
        HatchProjectDynamicListItem2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_hatch_project_dymanic_list_item2, parent, false);
        DynamicViewHolder holder = new DynamicViewHolder(binding.getRoot());
        holder.binding = binding;
        // Taken right after inflation, before any bind changes them, so these are the layout's
        // defaults.
        holder.defaultStatusColors = binding.statusText.getTextColors();
        // setBackgroundColor replaces the background drawable, so the original has to be kept if
        // status "5" is to restore it.
        Drawable tip = binding.tipBackground.getBackground();
        // The ConstantState is kept instead of the drawable, so each restore builds a fresh
        // drawable with newDrawable rather than reusing one instance. A layout with no background
        // stores null, and status "5" then clears the background.
        holder.defaultTipBackground = tip == null ? null : tip.getConstantState();
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vHolder, int position) {
        DynamicViewHolder holder = (DynamicViewHolder) vHolder;
        // statusId must not be null, because a Java switch on a null String throws
        // NullPointerException. Ids outside "1" to "7" change no colour.
        holder.binding.setItem(getItems().get(position));
        // colour the status text and tip by status; "5" keeps the layout's defaults
        switch (getItems().get(position).getStatusId()) {
            case "1":
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_nursery));
                holder.binding.tipBackground.setBackgroundColor(context.getResources().getColor(R.color.yq_hatch_nursery));
                break;
            case "2":
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_incubated));
                holder.binding.tipBackground.setBackgroundColor(context.getResources().getColor(R.color.yq_hatch_incubated));
                break;
            case "3":
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_graduate));
                holder.binding.tipBackground.setBackgroundColor(context.getResources().getColor(R.color.yq_hatch_graduate));
                break;
            case "4":
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_accelerate));
                holder.binding.tipBackground.setBackgroundColor(context.getResources().getColor(R.color.yq_hatch_accelerate));
                break;
            case "5":
                holder.binding.statusText.setTextColor(holder.defaultStatusColors);
                holder.binding.tipBackground.setBackgroundDrawable(holder.defaultTipBackground == null ? null : holder.defaultTipBackground.newDrawable());
                break;
            case "6":
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_quit));
                holder.binding.tipBackground.setBackgroundColor(context.getResources().getColor(R.color.yq_hatch_quit));
                break;
            case "7":
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.yq_hatch_eliminate));
                holder.binding.tipBackground.setBackgroundColor(context.getResources().getColor(R.color.yq_hatch_eliminate));
                break;
        }
        // Applies the new item to the views at once, so text and colours are correct before the
        // row is drawn.
        holder.binding.executePendingBindings();
    }

    /**
     * Its fields are private, yet the outer adapter can reach them, since an enclosing class sees
     * a nested class's private members.
     */
    public static class DynamicViewHolder extends RecyclerView.ViewHolder {
        private HatchProjectDynamicListItem2Binding binding;
        private ColorStateList defaultStatusColors;
        private Drawable.ConstantState defaultTipBackground;

        public DynamicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
