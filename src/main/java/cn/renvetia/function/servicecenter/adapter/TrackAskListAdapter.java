/*
 * Fills a ListView with the replies to a tutor question, one reply bean per row, through a
 * data-binding layout whose holder is kept in the root view's tag. Reused rows are rebound and
 * flushed at once, so they show the new reply when returned.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.servicecenter.ServiceTutorAskDetailResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceTrackAskItemBinding;

public class TrackAskListAdapter extends BaseListAdapter<ServiceTutorAskDetailResponse.DetailBean.ReplyListBean> {

    private Context context;

    public TrackAskListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TrackAskViewHolder holder;
        // A new row stores its holder as the tag here. Later calls with this view as convertView
        // take the else branch and reuse that holder.
        if (convertView == null) {
            holder = new TrackAskViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_track_ask_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (TrackAskViewHolder) convertView.getTag();
        }

        holder.binding.setReply(items.get(position));

        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    /******************
     *****数据绑定*****
     ******************/
    public static class TrackAskViewHolder {

        public ServiceTrackAskItemBinding binding;
    }
}
