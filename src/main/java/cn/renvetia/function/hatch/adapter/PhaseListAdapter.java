/*
 * Drives a RecyclerView whose header hosts a horizontal list driven by an
 * IndustryYearChartAdapter, and whose rows show HatchPhaseResponse.ListBean phases. The chart
 * adapter is created in the constructor, so setData can hand it data whether or not the header has
 * been inflated yet. createSpacerView only attaches that adapter to the header's RecyclerView.
 * Each row also gets a colour tip from ColorPalette chosen by its position.
 */
package cn.renvetia.function.hatch.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.industry.adapter.ColorPalette;
import cn.renvetia.function.industry.adapter.IndustryYearChartAdapter;
import cn.renvetia.model.protocol.hatch.HatchPhaseResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchPhaseListItemBinding;
import com.renvetia.parksonline.databinding.HatchSettledHeadItemBinding;

public class PhaseListAdapter extends BaseRecyclerAdapter<HatchPhaseResponse.ListBean> {
    private Context context;
    /**
     * Created once per adapter and reused by every header inflation.
     */
    private IndustryYearChartAdapter industryAdapter;
    private HatchSettledHeadItemBinding headBinding;

    public PhaseListAdapter(Context context) {
        super(context);
        this.context = context;
        industryAdapter = new IndustryYearChartAdapter(context);
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        headBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.yq_hatch_settled_head_item,
                parent,
                false);
        // Horizontal and not reversed, so the chart entries scroll sideways in list order.
        headBinding.charRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        headBinding.charRecyclerView.setAdapter(industryAdapter);
        return headBinding.getRoot();
    }

    /**
     * Passes only the list part of the response to the chart adapter; it does not change the rows
     * of this adapter.
     */
    public void setData(HatchPhaseResponse list) {
        industryAdapter.setPhaseData(list.getList());
    }

    @Override

    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        HatchPhaseListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.yq_hatch_phase_list_item,
                parent,
                false);
        PhaseViewHolder viewHolder = new PhaseViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhaseViewHolder holder = (PhaseViewHolder) viewHolder;
        holder.binding.setPhase(getItems().get(position));
        // Set on every bind from ColorPalette by position, so a recycled row takes the colour of
        // its new position.
        holder.binding.colorTip.setBackgroundColor(ColorPalette.getColor(position));
        holder.binding.executePendingBindings();
    }


    public static class PhaseViewHolder extends RecyclerView.ViewHolder {
        private HatchPhaseListItemBinding binding;


        public PhaseViewHolder(View itemView) {
            super(itemView);

        }
    }


}
