/*
 * Supplies the member grid inside the activity detail page. Each ApplyUserBean is bound to a cell
 * that is inflated once and then reused through the view's tag.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceActivityDetailPeopleItemBinding;

/**
 * 活动成员adapter
 */
public class ServiceActivityPeopleAdapter extends BaseListAdapter<ServiceActivityDetailResponse.DetailBean.ApplyUserBean> {
    private Context context;

    public ServiceActivityPeopleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PeopleHolder holder;
        // A new cell is inflated only when no recycled view is offered. The holder is stored as
        // the root's tag so that a reused view can find its binding again.
        if (view == null) {
            holder= new PeopleHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.yq_service_activity_detail_people_item, viewGroup, false);
            holder.binding.getRoot().setTag(holder);
        }else{
            holder=(PeopleHolder) view.getTag();
        }
        holder.binding.setApplyUser(items.get(i));
        // Forces the binding to apply now, so the returned view already shows this user when the
        // grid measures and draws it.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    /**
     * Tag payload that keeps a cell's binding.
     */
    public static class PeopleHolder{
        public ServiceActivityDetailPeopleItemBinding binding;

    }
}
