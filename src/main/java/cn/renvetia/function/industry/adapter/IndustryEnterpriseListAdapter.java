/*
 * Shows enterprise records in a RecyclerView through a data-bound row layout, and opens the
 * enterprise main screen when a row is tapped. The base adapter calls createItemViewHolder to
 * inflate the binding and keep it on the holder. It then calls bindItemViewHolder to push the
 * record at that position into the binding. The static getStatusDrawable maps a status code to a
 * background drawable through CoreConfig's context, so it can be used without an adapter instance.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.CoreConfig;
import cn.renvetia.function.industry.IndustryEnterpriseMainActivity;
import cn.renvetia.model.entity.industry.IndustryEnterpriseVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.EnterpriseListItemBinding;

/**
 * 描述：工业云 企业列表
 */

public class IndustryEnterpriseListAdapter extends BaseRecyclerAdapter<IndustryEnterpriseVO>{
    /**
     * Kept from the constructor and used only to start the enterprise activity from row clicks;
     * inflation uses the parent's context instead.
     */
    private Context context;

    public IndustryEnterpriseListAdapter(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself, while passing
        // the parent still lets the layout's own parameters apply.
        EnterpriseListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_industry_enterprise_list_item, parent, false);
        EnterpriseListHolder holder = new EnterpriseListHolder(binding.getRoot());
        // Stored right after construction; bindItemViewHolder reads this field and relies on it
        // being set.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((EnterpriseListHolder)holder).binding.setIndustryEnterprise(getItems().get(position));

        ((EnterpriseListHolder)holder).binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is looked up again by the bound position at tap time, and its YEMI00
                // value is handed to the activity's intent factory.
                context.startActivity(IndustryEnterpriseMainActivity.createIntent(context, getItems().get(position).getYEMI00()));
            }
        });

        ((EnterpriseListHolder)holder).binding.executePendingBindings();
    }

    public static Drawable getStatusDrawable(String status) {
        Drawable drawable = null;

        // A String switch calls equals on the argument, so a null status throws
        // NullPointerException instead of reaching the default. Status "1" gives the production
        // background and "4" the stop background. Any code outside "1" to "4", for example "0",
        // falls to the same build background as "2".
        switch (status) {
            case "1":
                drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_industry_production_bg);
                break;
            case "2":
                drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_industry_build_bg);
                break;
            case "3":
                drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_industry_prepare_bg);
                break;
            case "4":
                drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_industry_stop_bg);
                break;
            default:
                drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_industry_build_bg);
                break;
        }

        return drawable;
    }

    public static class EnterpriseListHolder extends RecyclerView.ViewHolder {
        private EnterpriseListItemBinding binding;

        public EnterpriseListHolder(View itemView) {
            super(itemView);
        }
    }
}
