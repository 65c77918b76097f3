/*
 * Lists online meter-reading history entries and opens MeterBoxCenterActivity when an entry's
 * meter number is tapped. The meter box ID is set separately through setMeterBoxId and shared by
 * all rows. The cost type and the recording-time prefix come from the tapped entry.
 */
package cn.renvetia.function.property.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.property.MeterBoxCenterActivity;
import cn.renvetia.model.protocol.property.PropertyRecordOnlineResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyRecordOnlineItemBinding;

/**
 * ===============================================
 * 功能: 在线抄表历史记录适配器
 * ===============================================
 */

public class RecordOnlineArrayAdapter extends BaseListAdapter<PropertyRecordOnlineResponse.DetailBean.HistoryListBean> {

    private Context context;
    private String meterBoxId;

    public RecordOnlineArrayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordOnlineItemHolder recordOnlineItemHolder;
        if (convertView == null) {
            recordOnlineItemHolder = new RecordOnlineItemHolder();

            recordOnlineItemHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.yq_property_record_online_item,
                    parent,
                    false);
            recordOnlineItemHolder.binding.getRoot().setTag(recordOnlineItemHolder);
        } else recordOnlineItemHolder = (RecordOnlineItemHolder) convertView.getTag();

        // The listener is attached again on every getView because rows are reused for other
        // positions. It reads the entry through getItems() at tap time, using the position from
        // this call.
        recordOnlineItemHolder.binding.meterNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the first seven characters of the recording time, so that value must be
                // at least seven characters long or substring throws. A meter box ID that was
                // never set is passed as null.
                context.startActivity(MeterBoxCenterActivity.
                        newIntent(context, meterBoxId,
                                getItems().get(position).getCostType(),
                                getItems().get(position).getRecordingTime().substring(0, 7)));
            }
        });

        recordOnlineItemHolder.binding.setItem(items.get(position));
        recordOnlineItemHolder.binding.executePendingBindings();
        return recordOnlineItemHolder.binding.getRoot();
    }

    public static class RecordOnlineItemHolder {
        public PropertyRecordOnlineItemBinding binding;
    }

    public void setMeterBoxId(String meterBoxId) {
        this.meterBoxId = meterBoxId;
    }
}
