/*
 * Lists risk records in a RecyclerView, colours each row by its risk level and shows a delete
 * action on one selected record. setSelectedRecordId names the record whose delete text is
 * visible. Rows compare their record id against it only on bind, so already bound rows change only
 * when they are bound again. Row taps open the risk detail screen with the record's master key and
 * level. Delete taps go to the listener set through setListener.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.business.BusinessRiskDetailActivity;
import cn.renvetia.model.entity.business.BusinessRiskVO;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.RiskListItemBinding;

public class BusinessRiskAdapter extends BaseRecyclerAdapter<BusinessRiskVO> {

    private RiskItemListener listener;
    /**
     * Null means no row shows its delete text. Otherwise it is matched with equals against each
     * item's record id.
     */
    private String selectedRecordId;
    private Context context;

    public BusinessRiskAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RiskListItemBinding itemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_risk_list_item, parent, false);
        RiskViewHolder riskViewHolder = new RiskViewHolder(itemBinding.getRoot());
        // The binding is kept on the holder for use in bindItemViewHolder.
        riskViewHolder.binding = itemBinding;
        return riskViewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RiskViewHolder viewHolder = (RiskViewHolder) holder;
        viewHolder.binding.setRisk(getItems().get(position));
        // Both branches set the visibility because rows are reused: a row that once showed the
        // delete text must be hidden again for other records.
        if (null != selectedRecordId && selectedRecordId.equals(getItems().get(position).getRecordMenId())) {
            viewHolder.binding.deleteText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.deleteText.setVisibility(View.GONE);
        }
        // The listeners capture the bind-time position and read the list again on click, so the
        // item used is whatever sits at that index when tapped.
        viewHolder.binding.itemRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(BusinessRiskDetailActivity.createIntent(context,
                        getItems().get(position).getMasterKey(), getItems().get(position).getRiskLevel()));
            }
        });
        //设置风险等级背景色
        switch (getItems().get(position).getRiskLevel()) {
            case "高"://高
                viewHolder.binding.riskWrap.setBackgroundColor(context.getResources().getColor(R.color.yq_risk_level_height));
                break;
            case "中"://中
                viewHolder.binding.riskWrap.setBackgroundColor(context.getResources().getColor(R.color.yq_risk_level_among));
                break;
            case "低"://低
                viewHolder.binding.riskWrap.setBackgroundColor(context.getResources().getColor(R.color.yq_risk_level_low));
                break;
        }
        viewHolder.binding.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Hands the whole risk record to the listener, not just its id.
                    listener.onItemClick(getItems().get(position));
                }
            }
        });
        viewHolder.binding.executePendingBindings();
    }

    public static class RiskViewHolder extends RecyclerView.ViewHolder {

        private RiskListItemBinding binding;

        public RiskViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setListener(RiskItemListener listener) {
        this.listener = listener;
    }

    public interface RiskItemListener {
        void onItemClick(BusinessRiskVO riskVO);
    }

    /**
     * Affects only rows bound after this call.
     */
    public void setSelectedRecordId(String selectedRecordId) {
        this.selectedRecordId = selectedRecordId;
    }
}
