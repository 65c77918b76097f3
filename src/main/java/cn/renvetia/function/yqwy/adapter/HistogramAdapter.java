/*
 * Turns monthly receivable chart data into horizontal histogram bars, one bar per row.
 * buildHistogramItems parses each amount and gets a shared scale step from ScaleUtils. It
 * publishes six axis labels from 0 up to that step through LabelListener, then builds bar data
 * with a color per index. The adapter binds each bar's data to the histogram view in the row.
 */
package cn.renvetia.function.yqwy.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.industry.adapter.ColorPalette;
import cn.renvetia.model.protocol.yqwy.YqwyReceivableResponse;
import cn.renvetia.support.util.ScaleUtils;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.HistogramHorizontalView;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyReceivableItemBinding;

import java.util.ArrayList;
import java.util.List;

public class HistogramAdapter extends BaseRecyclerAdapter<HistogramHorizontalView.HorizontalHistogramData> {

    private Context context;

    private LabelListener labelListener;
    /**
     * Reused across calls: buildHistogramItems clears and refills it, and the listener receives
     * this same instance.
     */
    List<String> labels = new ArrayList<>();


    public HistogramAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PropertyReceivableItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_property_receivable_item, parent, false);
        HistogramViewHolder holder = new HistogramViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistogramViewHolder viewHolder = (HistogramViewHolder) holder;
        viewHolder.binding.histogram.setHistogramViewVO(getItem(position));
        viewHolder.binding.executePendingBindings();
    }

    public List<HistogramHorizontalView.HorizontalHistogramData> buildHistogramItems(List<YqwyReceivableResponse.DetailBean.ChartsListBean> charts) {
        // Null or empty input returns null, not an empty list, and leaves the labels and the
        // listener untouched.
        if (charts == null || charts.size() == 0) return null;
        double[] values = new double[charts.size()];

        int i = 0;
        for (YqwyReceivableResponse.DetailBean.ChartsListBean data : charts) {
            values[i] = StringUtils.toDouble(data.getAmount());
            i++;
        }

        // One step computed over all amounts, so every bar and label uses the same scale.
        int calculateScaleStep = ScaleUtils.calculateScaleStep(values);
        labels.clear();
        for (int j = 0; j < 6; j++) {
            // The step is split into fifths with integer division, e.g. step 1000 gives
            // 0,200,400,600,800,1000, while step 7 gives 0,1,2,4,5,7.
            labels.add(j * calculateScaleStep / 5 + "");
        }

        if (labelListener != null) {
            // Labels go out before the bar list is built, so the listener sees them even if the
            // caller discards the bars.
            labelListener.onLabelsChanged(labels);
        }

        List<HistogramHorizontalView.HorizontalHistogramData> items = new ArrayList<>();

        for (int j = 0; j < charts.size(); j++) {
            YqwyReceivableResponse.DetailBean.ChartsListBean bean = charts.get(j);
            // Each bar gets the same step as the labels; its text joins month, paid, unpaid and
            // late fee, and its color follows index j.
            HistogramHorizontalView.HorizontalHistogramData data =
                    new HistogramHorizontalView.HorizontalHistogramData(
                            "hh",
                            bean.getMonth() + "     " + "已缴纳：" + bean.getHaveIn() + "  未缴纳：" + bean.getNotIn()+ "  滞纳金：" + bean.getLateFee(),
                            StringUtils.toDouble(bean.getAmount()),
                            calculateScaleStep,
                            ColorPalette.getColor(j));
            items.add(data);
        }

        return items;
    }

    public static class HistogramViewHolder extends RecyclerView.ViewHolder {

        private PropertyReceivableItemBinding binding;

        public HistogramViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface LabelListener {
        void onLabelsChanged(List<String> labels);
    }

    public void setLabelListener(LabelListener listener) {
        this.labelListener = listener;
    }
}
