/*
 * Binds BusinessApplyVO items into a RecyclerView in one of two layouts, chosen by the infoMode
 * flag given to the constructor. createItemViewHolder inflates the matching binding and wraps it
 * in its own holder type, and bindItemViewHolder casts back to that same type, so both steps must
 * see the same flag. In list mode the status code picks a background image and the project type
 * code builds a description line; info mode only hands the item to its binding.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.business.BusinessApplyVO;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ApplyInfoListItemBinding;
import com.renvetia.parksonline.databinding.ApplyListItemBinding;

/**
 * Desc 申请列表适配器
 */
public class BusinessApplyAdapter extends BaseRecyclerAdapter<BusinessApplyVO> {

    private Context context;
    /**
     * Set only in the constructor, so holder creation and binding agree on the layout for the
     * adapter's whole life.
     */
    private boolean infoMode = false;

    public BusinessApplyAdapter(Context context, boolean infoMode) {
        super(context);
        this.context = context;
        this.infoMode = infoMode;
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Info mode uses the info list layout and ApplyInfoHolder; otherwise the plain list layout
        // and ApplyListHolder.
        if (infoMode) {
            ApplyInfoListItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.yq_bus_request_infolist_item, parent, false);
            ApplyInfoHolder holder = new ApplyInfoHolder(binding.getRoot());
            holder.binding = binding;
            viewHolder = holder;
        } else {
            ApplyListItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.yq_bus_request_list_item, parent, false);
            ApplyListHolder holder = new ApplyListHolder(binding.getRoot());
            holder.binding = binding;
            viewHolder = holder;
        }

        return viewHolder;
    }


    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (infoMode) {
            // The cast holds because createItemViewHolder built this holder type for the same
            // mode.
            ApplyInfoHolder applyInfoHolder = (ApplyInfoHolder) holder;
            applyInfoHolder.binding.setItem(getItems().get(position));
            applyInfoHolder.binding.executePendingBindings();
        } else {
            ApplyListHolder applyListHolder = (ApplyListHolder) holder;
            applyListHolder.binding.setItem(getItems().get(position));
            // Codes "0", "1" and "2" each map to their own image, and other codes set none. A null
            // status throws here, since a switch on a String calls hashCode on it.
            switch (getItems().get(position).getApplyStatus()) {
                case "0":
                    applyListHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_apply_unsend);
                    break;

                case "1":
                    applyListHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_apply_undo);
                    break;

                case "2":
                    applyListHolder.binding.typeImage.setBackgroundResource(R.drawable.yq_bus_apply_doing);
                    break;
            }

            String project = "";
            // Types "1", "2" and "3" mean land purchase, lease and sales; for "2" the text becomes
            // "关于租赁项目", about the lease project. Any other code leaves project empty, so the
            // description keeps the text the binding gave it.
            switch (getItems().get(position).getProjectType()) {
                case "1":
                    project = "购地";
                    break;
                case "2":
                    project = "租赁";
                    break;
                case "3":
                    project = "销售";
                    break;
            }
            if (StringUtils.isNotEmpty(project)) {
                applyListHolder.binding.describeText.setText("关于" + project + "项目");
            }

            // Runs after the manual image and text changes so the bound fields are applied in the
            // same pass.
            applyListHolder.binding.executePendingBindings();
        }
    }

    /**
     * 申请列表Holder
     */
    public static class ApplyListHolder extends RecyclerView.ViewHolder {
        private ApplyListItemBinding binding;

        public ApplyListHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * 申请信息列表Holder
     */
    public static class ApplyInfoHolder extends RecyclerView.ViewHolder {
        private ApplyInfoListItemBinding binding;

        public ApplyInfoHolder(View itemView) {
            super(itemView);
        }
    }
}
