/*
 * Binds meter-reading records to data-bound rows and passes each row's edit and delete taps, with
 * its record, to a registered listener. While binding, it compares each record's ZWMR05 value with
 * the ID of the user returned by UserInfoTableUtils.find() to decide whether the edit button is
 * shown. This code does not change the delete button's visibility.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.renvetia.model.protocol.property.PropertyMeterReadingResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyReadingListItemBinding;

/**
 * ===============================================
 * 功能: 抄表记录列表适配器
 * ===============================================
 */

public class MeterReadingAdapter extends BaseRecyclerAdapter<PropertyMeterReadingResponse.ListBean> {
    private Context context;
    private OnMeterReadingClickListener readingClickListener;

    public MeterReadingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PropertyReadingListItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.yq_property_reading_list_item, parent, false);
        MeterReadingViewHolder viewHolder = new MeterReadingViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MeterReadingViewHolder viewHolder = (MeterReadingViewHolder) holder;
        viewHolder.setIsRecyclable(false);
        final PropertyMeterReadingResponse.ListBean bean = getItems().get(position);
        viewHolder.binding.setItem(bean);

        // The user is looked up again for every row that is bound.
        final UserBean user = UserInfoTableUtils.find();
        String zwmr05 = getItems().get(position).getZWMR05();
        // The edit button is hidden only when the record's ZWMR05 value is non-empty per
        // StringUtils.isEmpty and differs from the user's ID. A record with an empty value, or one
        // matching the user, keeps the button visible. Both branches set the visibility
        // explicitly, so rebinding a holder always updates it.
        if (!StringUtils.isEmpty(zwmr05) && !zwmr05.equals(user.getUserID())) {
            viewHolder.binding.btnEdit.setVisibility(View.GONE);
        } else {
            viewHolder.binding.btnEdit.setVisibility(View.VISIBLE);
        }

        // A GONE button cannot be tapped, so this listener never fires on rows whose edit button
        // is hidden, even though it is still attached.
        viewHolder.binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readingClickListener != null)
                    readingClickListener.onEdit(bean);
            }
        });

        viewHolder.binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readingClickListener != null)
                    readingClickListener.onDelete(bean);
            }
        });
    }

    public static class MeterReadingViewHolder extends RecyclerView.ViewHolder {
        public PropertyReadingListItemBinding binding;

        public MeterReadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setReadingClickListener(OnMeterReadingClickListener readingClickListener) {
        this.readingClickListener = readingClickListener;
    }

    /**
     * Receives the record bound to the tapped row; neither method is called while no listener is
     * set.
     */
    public interface OnMeterReadingClickListener {
        void onEdit(PropertyMeterReadingResponse.ListBean item);

        void onDelete(PropertyMeterReadingResponse.ListBean item);
    }
}
