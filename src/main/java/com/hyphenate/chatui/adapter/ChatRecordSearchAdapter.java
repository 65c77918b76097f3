/*
 * Binds search-result chat messages into list rows, one row per EMMessage in the adapter's data
 * list. Each row shows the sender's nickname and avatar, the formatted send time, and the text
 * body with emoticons rendered. Tapping a row hands that row's message to the item click listener,
 * if one is set.
 */
package com.hyphenate.chatui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.DateFormatter;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatui.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class ChatRecordSearchAdapter extends BaseRecyclerAdapter<EMMessage> {

    private Context mContext;

    public ChatRecordSearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onChildBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because onChildCreateViewHolder always returns an ItemViewHolder for every
        // view type.
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        EMMessage message = dataList.get(position);

        EaseUserUtils.setUserNick(message.getFrom(),itemHolder.name);
        EaseUserUtils.setUserAvatar(mContext, message.getFrom(), itemHolder.avatar);

        itemHolder.time.setText(DateFormatter.formatTime(message.getMsgTime()));

        // The body is cast to EMTextMessageBody, so every message in the list must be a text
        // message or binding throws ClassCastException.
        Spannable span = EaseSmileUtils.getSmallSmiledText(mContext, ((EMTextMessageBody)message.getBody()).getMessage());
        itemHolder.message.setText(span);

        // The listener is set again on each bind because rows are recycled, so the lambda must
        // capture this position's message. The null check is done at click time, so a listener set
        // after binding still fires.
        itemHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener!=null) onItemClickListener.onItemClick(itemHolder.itemView, message);
        });
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.em_row_search_message, parent, false);
        return new ItemViewHolder(view);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView message;
        TextView time;
        ImageView avatar;

        public ItemViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name);
            message = (TextView) itemView.findViewById(R.id.message);
            time = (TextView) itemView.findViewById(R.id.time);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
        }
    }
}
