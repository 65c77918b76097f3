/*
 * Shows enterprises grouped by year: a header row holding a horizontal bar chart, then numbered
 * rows that open an enterprise screen when tapped. The chart adapter is created in the
 * constructor. It is attached to the header's inner RecyclerView when the base adapter asks for
 * the spacer view. updateHeader then fills the header's title and chart data through the binding
 * saved at that moment. So updateHeader relies on createSpacerView having already run.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.industry.IndustryEnterpriseMainActivity;
import cn.renvetia.model.entity.industry.IndustryEnterpriseYearVO;
import cn.renvetia.model.protocol.industry.IndustryEnterpriseYearChartResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryAgeListFirstItemBinding;
import com.renvetia.parksonline.databinding.IndustryAgeListItemBinding;

/**
 * Row adapter for year entries. Its header is the base adapter's spacer view, and its chart
 * adapter is held for the whole life of this adapter.
 */
public class EnterpriseYearAdapter extends BaseRecyclerAdapter<IndustryEnterpriseYearVO> {
    private Context context;
    /**
     * Assigned only in createSpacerView. It stays null until the header view has been created.
     */
    private IndustryAgeListFirstItemBinding headerBinding;
    /**
     * Created up front, so chart data can be passed to the same instance whether or not the header
     * exists yet.
     */
    private IndustryYearChartAdapter chartAdapter;

    public EnterpriseYearAdapter(Context context) {
        super(context);
        this.context = context;
        chartAdapter = new IndustryYearChartAdapter(context);
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        // The header binding is kept in a field so updateHeader can later change its title and
        // chart without searching the view tree.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.yq_industry_age_list_first_item, parent, false);

        //init chart adapter
        headerBinding.charRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The chart RecyclerView scrolls sideways, one bar per item, using the adapter made in the
        // constructor.
        headerBinding.charRecyclerView.setAdapter(chartAdapter);
        return headerBinding.getRoot();
    }

    //更新顶部数据
    public void updateHeader(IndustryEnterpriseYearChartResponse data) {
        // The title is the response's enterprise total wrapped in a fixed label and unit. It needs
        // headerBinding, which is set only when the header view is created.
        headerBinding.chartTitle.setText("企业总数 ：" + data.getDetail().getEnterpriseTotal() + "家");
        // Hands the year buckets to the chart adapter. That adapter ignores a null or empty list
        // and keeps its current bars.
        chartAdapter.setYearChartData(data.getDetail().getChartsDatas());
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        IndustryAgeListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_industry_age_list_item, parent, false);
        YearViewHolder holder = new YearViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vh, final int position) {
        YearViewHolder holder = (YearViewHolder) vh;
        holder.binding.setYearVO(getItems().get(position));
        // Numbers are zero-padded to two digits for the first nine rows. Position 0 shows 01 and
        // position 8 shows 09; from position 9 on, the plain number shows, so 10, 11 and so on.
        if (position < 9) {
            holder.binding.indexText.setText("0" + (position + 1));

        } else {
            holder.binding.indexText.setText(position + 1 + "");
        }

        // A new listener is set on every bind, so a recycled row opens the entry for the position
        // it was last bound to.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the enterprise main screen for the item at the captured position, using
                // that item's YEMI00 value.
                context.startActivity(IndustryEnterpriseMainActivity.createIntent(context, getItems().get(position).getYEMI00()));
            }
        });
        holder.binding.executePendingBindings();
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        private IndustryAgeListItemBinding binding;

        public YearViewHolder(View itemView) {
            super(itemView);
        }
    }
}
