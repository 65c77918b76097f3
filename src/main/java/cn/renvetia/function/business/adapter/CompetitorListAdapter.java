/*
 * Fills a list view with BusinessCompetitorVO rows through a recycled data-binding holder, and
 * opens BusinessCompetitorManagerActivity in "detail" mode when a row's competitorItem is tapped.
 * The intent is built and started on InnerAPI.context from the Bugly crash report library, not on
 * the context passed to the constructor.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.business.BusinessCompetitorManagerActivity;
import cn.renvetia.model.entity.business.BusinessCompetitorVO;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.tencent.bugly.crashreport.inner.InnerAPI;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusinessCompetitorItemBinding;

/**
 * 竞争者列表
 */
public class CompetitorListAdapter extends BaseListAdapter<BusinessCompetitorVO> {
    private Context context;

    public CompetitorListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CompetitorItemHolder holder = null;
        // Inflate only when nothing is recycled; the tag carries the holder to later calls.
        if (convertView == null) {
            holder = new CompetitorItemHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_bus_competitor_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (CompetitorItemHolder) convertView.getTag();

        }
        // A new listener is set on each call, capturing this call's position, so a reused row
        // opens the item it now shows.
        holder.binding.competitorItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item at the captured position with the mode string "detail" to build
                // the intent.
                InnerAPI.context.startActivity(BusinessCompetitorManagerActivity.newIntentForCompetitor(
                        InnerAPI.context,
                        items.get(position),
                        "detail"));
            }
        });
        holder.binding.setCompetitor(items.get(position));
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    /**
     * 竞争者Holder
     */
    public static class CompetitorItemHolder {
        public BusinessCompetitorItemBinding binding;
    }

}
