/*
 * Lists hatch settlement entries in a RecyclerView whose extra view from createSpacerView holds a
 * horizontal chart list. The chart's IndustryYearChartAdapter is made in the constructor and fed
 * by updateList. Each row shows one entry, with a colour tip chosen by its position from
 * ColorPalette.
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
import cn.renvetia.model.protocol.hatch.HatchSettledResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchSettledHeadItemBinding;
import com.renvetia.parksonline.databinding.HatchSettledListItemBinding;

public class HatchSettledAdapter extends BaseRecyclerAdapter<HatchSettledResponse.ListBean> {

    private Context context;
    private HatchSettledHeadItemBinding headBinding;
    /**
     * Created in the constructor rather than in createSpacerView, so updateList can pass data
     * before the chart view exists, and the chart shows that data once attached.
     */
    private IndustryYearChartAdapter headAdapter;

    public HatchSettledAdapter(Context context) {
        super(context);
        this.context = context;
        headAdapter = new IndustryYearChartAdapter(context);
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup container) {
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.yq_hatch_settled_head_item, container, false);
        // Horizontal, so the chart entries scroll sideways inside the vertical list.
        headBinding.charRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        headBinding.charRecyclerView.setAdapter(headAdapter);
        return headBinding.getRoot();
    }

    public void updateList(HatchSettledResponse response) {
        // Only the chart receives this data; rows are bound from the base adapter's getItems().
        headAdapter.setSettledData(response.getList());
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        HatchSettledListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_hatch_settled_list_item, parent, false);
        SettledViewHolder holder = new SettledViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vHolder, int position) {
        SettledViewHolder holder = (SettledViewHolder) vHolder;
        holder.binding.setListBean(getItems().get(position));
        // The colour depends on position alone, so row 0 always gets ColorPalette.getColor(0),
        // whatever its data.
        holder.binding.colorTip.setBackgroundColor(ColorPalette.getColor(position));
        holder.binding.executePendingBindings();
    }

    public static class SettledViewHolder extends RecyclerView.ViewHolder {
        private HatchSettledListItemBinding binding;
        public SettledViewHolder(View itemView) {
            super(itemView);
        }
    }
}
