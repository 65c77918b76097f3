/*
 * Shows enterprise scale counts in a RecyclerView using the same row layout and binding as the
 * grid version. createItemViewHolder inflates the binding and stores it on the holder.
 * bindItemViewHolder sets the record, attaches a tap handler that opens the enterprise main
 * screen, and applies the binding at once.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.industry.IndustryEnterpriseMainActivity;
import cn.renvetia.model.entity.industry.IndustryTypeCountsVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryRuleItemBinding;

/**
 * 描述：工业云 企业规模
 */

public class IndustryRuleListAdapter extends BaseRecyclerAdapter<IndustryTypeCountsVO> {
    private Context context;

    public IndustryRuleListAdapter(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        IndustryRuleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_rule_list_item, parent, false);
        RuleListHolder holder = new RuleListHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    /**
     * The listener is replaced on each bind, so a reused holder opens the record for the position
     * it was last bound to.
     */
    @Override
    public void bindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((RuleListHolder) holder).binding.setTypeCounts(getItems().get(position));
        ((RuleListHolder) holder).binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the record up by the bound position when tapped and passes its YEMI00
                // value to the activity's intent factory.
                context.startActivity(IndustryEnterpriseMainActivity.createIntent(context, getItems().get(position).getYEMI00()));
            }
        });

        ((RuleListHolder) holder).binding.executePendingBindings();
    }

    public static class RuleListHolder extends RecyclerView.ViewHolder {
        /**
         * Set in createItemViewHolder right after the holder is built; every bind reads it.
         */
        private IndustryRuleItemBinding binding;

        public RuleListHolder(View itemView) {
            super(itemView);
        }
    }
}
