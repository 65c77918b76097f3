/*
 * Lists record entries in a ListView, reusing each row's binding through the view tag. A tap on a
 * row opens the enterprise main screen for that record's id. The click listener is set again on
 * every call, so a recycled row always opens the record for the position it now shows.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.industry.IndustryEnterpriseMainActivity;
import cn.renvetia.model.entity.industry.IndustryRecordVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.tencent.bugly.crashreport.inner.InnerAPI;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.IndustryRecordItemBinding;

/**
 * ListView adapter for record items, built on the shared list adapter base.
 */
public class IndustryRecordAdapter extends BaseListAdapter<IndustryRecordVO> {

    private Context context;

    public IndustryRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        if (convertView == null) {
            holder = new RecordViewHolder();
            holder.binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.yq_industry_record_list_item, parent, false);
            // The tag holds the holder, so later calls with this convertView skip inflation.
            holder.binding.getRoot().setTag(holder);

        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        // The listener is replaced on each call because the row may have been recycled from
        // another position. It captures the final position, and the id is read from the list when
        // the tap happens.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(IndustryEnterpriseMainActivity.createIntent(InnerAPI.context, getItems().get(position).getId()));
            }
        });
        holder.binding.setRecord(items.get(position));
        // The record is bound after the listener is set, and the binding is flushed so the
        // returned view is filled before the list measures it.
        holder.binding.executePendingBindings();

        return holder.binding.getRoot();
    }

    public static class RecordViewHolder {
        public IndustryRecordItemBinding binding;
    }
}
