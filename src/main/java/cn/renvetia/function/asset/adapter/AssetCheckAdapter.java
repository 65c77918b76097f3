/*
 * Lists assets under inspection in a recycler view with a summary header on top. The header
 * binding is created in createSpacerView and kept in a field so that bindHeader can later fill it
 * from the header response. Each list row binds one item and opens the asset detail screen for
 * that row's asset id on tap.
 */
package cn.renvetia.function.asset.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.asset.AssetDetailActivity;
import cn.renvetia.function.industry.adapter.IndustryYearChartAdapter;
import cn.renvetia.model.protocol.asset.AssetCheckHeadResponse;
import cn.renvetia.model.protocol.asset.AssetCheckListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetCheckHeadItemBinding;
import com.renvetia.parksonline.databinding.AssetCheckListItemBinding;

public class AssetCheckAdapter extends BaseRecyclerAdapter<AssetCheckListResponse.ListBean> {
    /**
     * Header binding; it is null until createSpacerView runs, so bindHeader must only be called
     * after the header view exists.
     */
    private AssetCheckHeadItemBinding binding;
    private Context context;
    private IndustryYearChartAdapter helper;

    public AssetCheckAdapter(Context context) {
        super(context);
        this.context = context;
        helper = new IndustryYearChartAdapter(context);
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.yq_asset_check_head_item, parent, false);
        return binding.getRoot();
    }

    public void bindHeader(AssetCheckHeadResponse response) {

        binding.setViewModel(response.getDetail());
        binding.circleView.setMainText(response.getDetail().getTotalTest());
        binding.circleView.setSecondText("今年检定");
        String doneRate = response.getDetail().getDoneRate();
        // doneRate must contain a percent sign. The text before the first '%' is parsed as a
        // double and truncated, so "87.5%" becomes 87.5 and then 87 on the ring. Without a '%',
        // indexOf gives -1 and substring throws.
        String rateNumber = doneRate.substring(0, doneRate.indexOf("%"));
        Double rateValue = Double.parseDouble(rateNumber);
        binding.circleView.setPercent(rateValue.intValue());
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        AssetCheckListItemBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_asset_check_list_item, parent, false);
        CheckHolder viewHolder = new CheckHolder(viewBinding.getRoot());
        viewHolder.binding = viewBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CheckHolder checkHolder = (CheckHolder) holder;
        // The listener reads the item by the captured position at click time, so the asset id
        // comes from whatever list is current when the row is tapped.
        checkHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(AssetDetailActivity.createIntent(context, getItems().get(position).getAssetId()));
            }
        });
        checkHolder.binding.setViewModel(getItems().get(position));
        checkHolder.binding.executePendingBindings();
    }

    public static class CheckHolder extends RecyclerView.ViewHolder {

        private AssetCheckListItemBinding binding;

        public CheckHolder(View itemView) {
            super(itemView);
        }
    }
}
