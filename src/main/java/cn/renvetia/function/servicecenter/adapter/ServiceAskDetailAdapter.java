/*
 * Lays out the detail of one online question as a RecyclerView: a question header row followed by
 * reply rows, all held as ServiceAskWrap items. The wrap's getType() decides the row kind through
 * getItemViewType, and createItemViewHolder inflates the matching layout. bindItemViewHolder binds
 * the whole wrap to the header, or only its reply bean to a reply row.
 */
package cn.renvetia.function.servicecenter.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.servicecenter.ServiceAskWrap;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceAskonlineDetailHeadItemBinding;
import com.renvetia.parksonline.databinding.ServiceAskonlineDetailItemBinding;

/**
 * 详情
 */

public class ServiceAskDetailAdapter extends BaseRecyclerAdapter<ServiceAskWrap> {
    private Context context;


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 8 is the question header and 9 is a reply; any other type yields a null holder.
        switch (viewType) {
            case 8://问题
                ServiceAskonlineDetailHeadItemBinding headBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_askonline_detail_head_item, parent, false);
                AskHeadViewHolder headViewHolder = new AskHeadViewHolder(headBinding.getRoot());
                headViewHolder.binding = headBinding;
                holder = headViewHolder;
                break;
            case 9://回复
                ServiceAskonlineDetailItemBinding replyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_service_askonline_detail_item, parent, false);
                AskReplyViewHolder askViewHolder = new AskReplyViewHolder(replyBinding.getRoot());
                askViewHolder.binding = replyBinding;
                holder = askViewHolder;
                break;
        }
        return holder;
    }

    public static class AskHeadViewHolder extends RecyclerView.ViewHolder {
        private ServiceAskonlineDetailHeadItemBinding binding;

        public AskHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class AskReplyViewHolder extends RecyclerView.ViewHolder {
        private ServiceAskonlineDetailItemBinding binding;

        public AskReplyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Any holder that is not a header is cast to the reply holder, so only the two types built
        // above may reach this method.
        if (holder instanceof AskHeadViewHolder) {
            ((AskHeadViewHolder) holder).binding.setItem(getItems().get(i));

        } else {
            ((AskReplyViewHolder) holder).binding.setItem(getItems().get(i).getReplyBean());
        }
    }

    public ServiceAskDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the wrap at position - 1 when the base type is 0 and the list is non-empty; for
        // example, position 1 takes item 0's type. Otherwise the base type is returned as is.
        return super.getItemViewType(position) == 0 ? (getItems().size() == 0 ? super.getItemViewType(position) : getItems().get(position - 1).getType()) : super.getItemViewType(position);
    }
}
