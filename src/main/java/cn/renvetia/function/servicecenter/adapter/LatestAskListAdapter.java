/*
 * The ListView counterpart of the latest-question list, using the same data-binding layout and
 * reusing rows through the holder in the view tag. Each getView binds the item and installs a new
 * click listener. The listener opens the online-consultation detail for the matching ask type and
 * the tutor detail otherwise, passing the item's master key.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.servicecenter.AskOnlineDetailActivity;
import cn.renvetia.function.servicecenter.TutorAskDetailActivity;
import cn.renvetia.model.protocol.servicecenter.ServiceLatestAskListResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceLatestAskListItemBinding;

public class LatestAskListAdapter extends BaseListAdapter<ServiceLatestAskListResponse.ListBean> {

    private Context context;

    public LatestAskListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LatestAskListHolder holder;
        if (convertView == null) {
            holder = new LatestAskListHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_latest_ask_list_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (LatestAskListHolder) convertView.getTag();
        }

        holder.binding.setItem(items.get(position));

        // A new listener replaces the old one on every getView, so a recycled row does not keep a
        // listener tied to its previous position.
        holder.binding.rootLayout.setOnClickListener(v -> {

            // Any ask type other than the online-consultation string, null included, goes to the
            // tutor detail screen.
            if("在线咨询".equals(getItems().get(position).getAskType())){
                /**调用在线咨询*/
                context.startActivity(AskOnlineDetailActivity.createIntent(context,getItems().get(position).getMasterKey()));
            }else{
                /**调用导师指点*/
                context.startActivity(TutorAskDetailActivity.newIntent(context,getItems().get(position).getMasterKey()));
            }
        });

        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    /******************
     *****数据绑定*****
     ******************/
    public static class LatestAskListHolder {

        public ServiceLatestAskListItemBinding binding;
    }
}
