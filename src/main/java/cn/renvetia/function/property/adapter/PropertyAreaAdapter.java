/*
 * Lists area entries as data-bound rows and keeps a single selection by writing a status value
 * onto the entries themselves. A tap on a row's container marks that entry, clears all the others
 * and redraws the list, so every row is rebound with its updated entry. It then notifies the
 * optional listener.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.property.PropertyAreaResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyAreaTypeItemBinding;

import java.util.List;

/**
 * ===============================================
 * 功能: 园区选择列表适配器
 * ===============================================
 */

public class PropertyAreaAdapter extends BaseRecyclerAdapter<PropertyAreaResponse.ListBean> {
    private OnAreaSelectListener areaSelectListener;
    private Context context;

    public PropertyAreaAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PropertyAreaTypeItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_property_area_type_item, parent, false);
        AreaViewHolder viewHolder = new AreaViewHolder(mBinding.getRoot());
        viewHolder.binding = mBinding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        AreaViewHolder viewHolder = (AreaViewHolder) holder;
        viewHolder.setIsRecyclable(false);
        final PropertyAreaResponse.ListBean bean = getItems().get(position);
        viewHolder.binding.setItem(bean);
        viewHolder.binding.typeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection happens before, and independently of, the listener, so it takes effect
                // even when no listener is set.
                selectBean(bean);
                if (areaSelectListener != null) {
                    areaSelectListener.onAreaSelected(bean);
                }
            }
        });
    }

    public static class AreaViewHolder extends RecyclerView.ViewHolder {
        public PropertyAreaTypeItemBinding binding;

        public AreaViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnAreaSelectListener(OnAreaSelectListener areaSelectListener) {
        this.areaSelectListener = areaSelectListener;
    }

    public interface OnAreaSelectListener {
        void onAreaSelected(PropertyAreaResponse.ListBean bean);
    }

    /**
     * Sets status 0 on every item and 1 on the chosen one, so only that entry holds 1 afterwards.
     * The changes are made on the list's own objects, so any other holder of those entries sees
     * them too.
     */
    private void selectBean(PropertyAreaResponse.ListBean selectedBean) {
        List<PropertyAreaResponse.ListBean> arrays = this.getItems();
        for (PropertyAreaResponse.ListBean bean : arrays) {
            bean.setStatus(0);
        }
        selectedBean.setStatus(1);
        this.notifyDataSetChanged();
    }
}
