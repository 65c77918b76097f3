/*
 * Shows an enterprise's basic details: a header bound to one base-info object, followed by
 * data-bound rows for the detail items. setBaseInfo only stores the object. The header reads it
 * only when the base adapter creates the spacer view. If base info is still null at that point,
 * the header is inflated with nothing bound to it.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryEnterpriseBaseVO;
import cn.renvetia.model.entity.industry.IndustryEnterpriseItemVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseListItemBinding;
import com.renvetia.parksonline.databinding.IndustryBaseHeadItemBinding;

/**
 * 企业基本信息Item页的adapter
 **/
public class IndustryBaseAdapter extends BaseRecyclerAdapter<IndustryEnterpriseItemVO> {
    /**
     * Stored but not read by this adapter's own methods.
     */
    private Context context;
    /**
     * Read only when the header is created. Changing it afterwards does not update a header that
     * already exists.
     */
    private IndustryEnterpriseBaseVO baseInfo;

    public IndustryBaseAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        // The header is inflated fresh each time this is called, and the current baseInfo is bound
        // to it then.
        IndustryBaseHeadItemBinding headItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_industry_base_head_item, parent, false);
        // Skips binding when no base info has been set, so the header shows its layout defaults
        // instead.
        if (baseInfo != null) {
            headItemBinding.setBaseVO(baseInfo);
        }
        return headItemBinding.getRoot();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_industry_base_list_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vh, int position) {
        BaseViewHolder holder = (BaseViewHolder) vh;
        holder.binding.setItem(getItems().get(position));
        // Applies the item right away, so a reused row is correct when it is measured.
        holder.binding.executePendingBindings();
    }


    /**
     * Store the base info before the header view is created; a later call does not reach an
     * existing header.
     */
    public void setBaseInfo(IndustryEnterpriseBaseVO baseInfo) {
        this.baseInfo = baseInfo;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private BaseListItemBinding binding;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
