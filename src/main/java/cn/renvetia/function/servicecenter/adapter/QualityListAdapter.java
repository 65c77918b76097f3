/*
 * Lists quality levels in a ListView and binds each level bean through a data-binding layout. Each
 * row also gets a color marker from a repeating set of five. Rows are reused through the holder
 * stored in the root view's tag.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.servicecenter.ServiceQualityResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceQualityItemBinding;

public class QualityListAdapter extends BaseListAdapter<ServiceQualityResponse.DetailBean.LevelListBean> {

    private Context context;

    public QualityListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        QualityViewHolder holder;
        if (convertView == null) {
            holder = new QualityViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_quality_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (QualityViewHolder) convertView.getTag();
        }

        // The marker color cycles with position modulo 5, so rows 0 and 5 share the first color
        // and row 7 takes the third (7 % 5 = 2). The color is set on every call, so a reused row
        // never keeps its old marker.
        switch (position % 5) {
            case 0:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#f7ae66"));
                break;
            case 1:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#f2565c"));
                break;
            case 2:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#3ed56c"));
                break;
            case 3:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#60ceb9"));
                break;
            case 4:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#c8e7e3"));
                break;
            default:
                holder.binding.colorTip.setBackgroundColor(Color.parseColor("#f7ae66"));
        }

        // The level is bound after the marker color, and executePendingBindings below applies it
        // before the row is returned.
        holder.binding.setLevel(items.get(position));

        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    /******************
     *****数据绑定*****
     ******************/
    public static class QualityViewHolder {

        public ServiceQualityItemBinding binding;
    }
}
