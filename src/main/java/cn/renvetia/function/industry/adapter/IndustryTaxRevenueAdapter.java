/*
 * Turns yearly tax revenue rows into horizontal histogram bars that share one scale, and fills a
 * header row with the scale's tick labels. createSpacerView inflates the header binding that the
 * base class uses as its spacer. buildHistogramItems, called from
 * IndustryTaxRevenueFragment.parseList, reads that binding, so the spacer must already exist. Each
 * bar is then drawn by setting its HorizontalHistogramData on the histogram view.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryTaxRevenueVO;
import cn.renvetia.support.util.ScaleUtils;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.HistogramHorizontalView.HorizontalHistogramData;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HorizontalHistogramItemBinding;
import com.renvetia.parksonline.databinding.IndustryTaxHeaderItemBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IndustryTaxRevenueAdapter extends BaseRecyclerAdapter<HorizontalHistogramData> {
    private Context context;
    /**
     * This is created in createSpacerView and written by buildHistogramItems whenever new data
     * arrives.
     */
    private IndustryTaxHeaderItemBinding headerBinding;

    public IndustryTaxRevenueAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.yq_industry_tax_header_item, parent, false);
        return headerBinding.getRoot();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        HorizontalHistogramItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.yq_chart_horizontail_histogram_item, viewGroup, false);
        HistogramHolder holder = new HistogramHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        HistogramHolder histogramHolder = (HistogramHolder) holder;
        histogramHolder.binding.histogram.setHistogramViewVO(getItem(i));
        histogramHolder.binding.executePendingBindings();
    }

    /**
     * A null or empty input returns null without changing the header.
     */
    public List<HorizontalHistogramData> buildHistogramItems(List<IndustryTaxRevenueVO> vos) {
        List<HorizontalHistogramData> datas = null;
        if(vos != null && vos.size() != 0) {
            double[] data = new double[vos.size()];
            Iterator<IndustryTaxRevenueVO> iterator = vos.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                // Each row's content text is converted to a number, so that the scale can be
                // computed over all values.
                data[index] = StringUtils.toDouble(iterator.next().getContent());
                index++;
            }
            // The result serves as the upper end of the scale, shared by the header and every bar.
            int max = ScaleUtils.calculateScaleStep(data);

            // 头部刻度，0 到 max 均分为 5 段
            List<String> list = new ArrayList<>();
            // Six ticks from 0 to max in fifths, using integer division. With max 50 the ticks are
            // 0,10,20,30,40,50; with max 7 they are 0,1,2,4,5,7.
            for (int i = 0; i < 6; i++) {
                int value = i * max / 5;
                list.add("" + value);
            }
            headerBinding.setList(list);

            datas = new ArrayList<>();
            for (int i = 0; i < vos.size(); i++) {
                IndustryTaxRevenueVO vo = vos.get(i);
                // The label is the title followed by its raw content in full-width brackets. The
                // bar length comes from the numeric content against the shared max, and the colour
                // is picked by index i.
                HorizontalHistogramData vo2 =  new HorizontalHistogramData(
                        "hh",
                        vo.getTitle()+"（"+vo.getContent()+"）",
                        StringUtils.toDouble(vo.getContent()),
                        max,
                        ColorPalette.getColor(i));
                datas.add(vo2);
            }
        }
        // The returned list has one entry per input row, in input order.
        return datas;
    }

    public static class HistogramHolder extends RecyclerView.ViewHolder {

        private HorizontalHistogramItemBinding binding;

        public HistogramHolder(View itemView) {
            super(itemView);
        }
    }
}
