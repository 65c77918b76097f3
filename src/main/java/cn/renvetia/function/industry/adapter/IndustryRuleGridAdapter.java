/*
 * Supplies grid item views for enterprise scale counts, reusing recycled views through a holder in
 * each view's tag. Each call binds the record at the position and sets a click listener that opens
 * the enterprise main screen for it.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.industry.IndustryEnterpriseMainActivity;
import cn.renvetia.model.entity.industry.IndustryTypeCountsVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryRuleItemBinding;

/**
 * 描述：工业云 企业规模
 */

public class IndustryRuleGridAdapter extends BaseListAdapter<IndustryTypeCountsVO> {
    private Context context;

    public IndustryRuleGridAdapter(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RuleGridHolder holder = null;
        // No recycled view: a new binding is inflated and its root is tagged with the holder for
        // reuse.
        if (convertView == null) {
            holder = new RuleGridHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_rule_list_item, parent, false);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (RuleGridHolder) convertView.getTag();
        }

        holder.binding.setTypeCounts(items.get(position));
        holder.binding.executePendingBindings();
        // A new listener replaces the old one on every call, so a recycled view opens the record
        // of its current position, not the one it first showed.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the YEMI00 value of the record at this position to the activity's intent
                // factory.
                context.startActivity(IndustryEnterpriseMainActivity.createIntent(context, getItems().get(position).getYEMI00()));
            }
        });

        return holder.binding.getRoot();
    }

    public static class RuleGridHolder {
        public IndustryRuleItemBinding binding;
    }
}
