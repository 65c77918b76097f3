/*
 * Fills a list of people interested in a tutor from ServiceTutorWrap items, reusing each inflated
 * row through its tag. Every row binds the whole wrap, and the wrap's type string decides whether
 * its question data or its reply data is bound as well.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.servicecenter.ServiceTutorWrap;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceTutorVisitorListItemBinding;

/**
 * 意向人列表
 */
public class ServiceTutorVisitorAdapter extends BaseListAdapter<ServiceTutorWrap> {
    private Context context;

    public ServiceTutorVisitorAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        VisitorHolder visitorHolder;
        // Inflates only when no view is offered for reuse; the holder is kept on the root's tag.
        if (view == null) {
            visitorHolder = new VisitorHolder();
            visitorHolder.binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.yq_service_tutor_vistor_list_item, viewGroup, false);
            visitorHolder.binding.getRoot().setTag(visitorHolder);
        } else {
            visitorHolder = (VisitorHolder) view.getTag();
        }
        visitorHolder.binding.setTutorWrap(items.get(i));
        // Type "0" binds getItem() as the question. Any other value, null included, binds
        // getSecond() as the reply.
        if ("0".equals(items.get(i).getType())) {
            visitorHolder.binding.setAskListBean(items.get(i).getItem());
        } else {
            visitorHolder.binding.setReplyListBean(items.get(i).getSecond());
        }
        // Applies the variables immediately so the returned row is already up to date.
        visitorHolder.binding.executePendingBindings();
        return visitorHolder.binding.getRoot();
    }

    public static class VisitorHolder {
        public ServiceTutorVisitorListItemBinding binding;
    }
}
