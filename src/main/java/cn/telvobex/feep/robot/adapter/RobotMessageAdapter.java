package cn.telvobex.feep.robot.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.robot.viewholder.ArticleViewHolder;
import cn.telvobex.feep.robot.viewholder.BaseViewHolder;
import cn.telvobex.feep.robot.viewholder.EmailListViewHolder;
import cn.telvobex.feep.robot.viewholder.LeftTextViewHolder;
import cn.telvobex.feep.robot.viewholder.MusicViewHolder;
import cn.telvobex.feep.robot.viewholder.RightTextViewHolder;
import cn.telvobex.feep.robot.viewholder.RobotCardViewHolder;
import cn.telvobex.feep.robot.viewholder.TitleViewHolder;
import cn.telvobex.feep.robot.viewholder.TrainViewHolder;
import cn.telvobex.feep.robot.viewholder.WeatherViewHolder;
import cn.telvobex.feep.robot.list.ModuleEntry;
import cn.telvobex.feep.robot.list.RobotMessage;

import com.renvetia.parksonline.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds the robot conversation as a list of RobotMessage objects and renders each through a view
 * holder chosen by the message's viewType. addMessage and addMessages may first start a fresh
 * list, then append and go through refreshList. There, holders bound since the last refresh are
 * reset, a duplicate entry at the tail may be dropped, and the whole list is redrawn. Card and
 * article holders get the MessageActionListener at creation, so setActionListener must run before
 * those holders are created.
 */
public class RobotMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * clearIfNeeded replaces this list rather than clearing it, so code must read the field each
     * time and not keep a reference to an older list.
     */
    private List<RobotMessage> messages = new LinkedList<>();
    private Context context;
    /**
     * Every holder bound since the last refresh, in bind order; a holder bound twice appears twice
     * and is reset twice.
     */
    private List<BaseViewHolder> pendingHolders = new LinkedList<>();
    private MessageActionListener actionListener;

    public RobotMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindMessage(holder,position);
    }

    public void addMessages(List<RobotMessage> messages) {
        if (!MiscUtils.isCollectionEmpty(messages)) {
            // Only the batch's first message decides whether the old conversation is dropped.
            clearIfNeeded(messages.get(0));
            this.messages.addAll(this.messages.size(), messages);
            refreshList();
        }
    }

    public void addMessage(RobotMessage message) {
        if (message != null) {
            clearIfNeeded(message);
            this.messages.add(message);
            refreshList();
        }
    }

    private void clearIfNeeded(RobotMessage message) {
        // The list is restarted when it is empty or when the incoming message's selected value is
        // 26209; otherwise messages accumulate.
        if (MiscUtils.isCollectionEmpty(messages) || (message != null && message.selected == 26209)) {
            this.messages = new LinkedList<>();
        }
    }

    private void refreshList() {
        // Resetting before notifyDataSetChanged clears state left on holders from earlier binds;
        // the rebind that follows repopulates the pending list.
        recycleHolders();
        removeDuplicateTitle();
        notifyDataSetChanged();
    }

    public void recycleHolders() {
        if (!MiscUtils.isCollectionEmpty(pendingHolders)) {
            for (BaseViewHolder holder : pendingHolders) {
                if (holder != null) {
                    holder.reset();
                }
            }
            pendingHolders.clear();
        }
    }

    private void removeDuplicateTitle() {
        // Example: with five messages whose last two have selected values 26129 then 26210, the
        // 26129 entry is removed, leaving four; with three or fewer messages nothing is removed.
        if (messages.size() > 3 &&
                messages.get(messages.size() - 1).selected == 26210 &&
                messages.get(messages.size() - 2).selected == 26129) {
            messages.remove(messages.size() - 2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry or an empty list maps to 1230, which createMessageHolder turns into a
        // LeftTextViewHolder.
        return messages == null || messages.size() <= 0 || messages.get(position) == null ? 1230 : messages.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return MiscUtils.isCollectionEmpty(messages)? 0: messages.size();
    }

    public BaseViewHolder createMessageHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Each view type pairs one layout with one holder class; only the card and article holders
        // receive the action listener.
        if (viewType == 1232) {
            View v = LayoutInflater.from(context).inflate(R.layout.robot_understander_content_item, parent, false);
            holder = new RobotCardViewHolder(v, context, actionListener);
        } else if (viewType == 1230) {
            View v = LayoutInflater.from(context).inflate(R.layout.robot_understander_left_item, parent, false);
            holder = new LeftTextViewHolder(v, context);
        } else if (viewType == 1231) {
            View v = LayoutInflater.from(context).inflate(R.layout.robot_understander_right_item, parent, false);
            holder = new RightTextViewHolder(v, context);
        } else if (viewType == 1233) {
            View v = LayoutInflater.from(context).inflate(R.layout.robot_understander_list_item, parent, false);
            holder = new ArticleViewHolder(v, context,actionListener);
        } else if (viewType == 1234) {
            View v = LayoutInflater.from(context).inflate(R.layout.robot_content_email_layout, parent, false);
            holder = new EmailListViewHolder(v,context);
        }else if(viewType == 1235){
            View v = LayoutInflater.from(context).inflate(R.layout.robot_title_layout,parent,false);
            holder = new TitleViewHolder(v);
        }else if(viewType == 1237){
            View v = LayoutInflater.from(context).inflate(R.layout.robot_understander_weather_item,parent,false);
            holder = new WeatherViewHolder(v,context);
        }else if(viewType == 1238){
            View v = LayoutInflater.from(context).inflate(R.layout.paly_voice_layout,parent,false);
            holder = new MusicViewHolder(v,context);
        }else if(viewType == 1239){
            View v = LayoutInflater.from(context).inflate(R.layout.robot_train_layout,parent,false);
            holder = new TrainViewHolder(v,context);
        }
        return holder;
    }

    public void bindMessage(BaseViewHolder holder, int position) {
        RobotMessage message = messages.get(position);
        if (message != null) {
            // Recorded so the next refreshList can reset this holder.
            pendingHolders.add(holder);
            // Dispatch is by holder class, not by viewType; the card holder also gets the position
            // and total count, while the others get only the message.
            if (holder instanceof RobotCardViewHolder) {
                ((RobotCardViewHolder)holder).bindMessage(message,position, messages.size());
            }else if(holder instanceof LeftTextViewHolder) {
                ((LeftTextViewHolder)holder).bind(message);
            }else if(holder instanceof RightTextViewHolder) {
                ((RightTextViewHolder)holder).bind(message);
            }else if(holder instanceof ArticleViewHolder) {
                ((ArticleViewHolder)holder).bind(message);
            }else if(holder instanceof EmailListViewHolder) {
                ((EmailListViewHolder)holder).bind(message);
            }else if(holder instanceof TitleViewHolder) {
                ((TitleViewHolder)holder).bind(message);
            }else if(holder instanceof WeatherViewHolder) {
                ((WeatherViewHolder)holder).bind(message);
            }else if(holder instanceof MusicViewHolder) {
                ((MusicViewHolder)holder).bind(message);
            }else if(holder instanceof TrainViewHolder) {
                ((TrainViewHolder)holder).bind(message);
            }
        }
    }

    public List<ModuleEntry> toEmailItems() {
        // Returns null, not an empty list, when there are no messages.
        return MiscUtils.isCollectionEmpty(messages) ? null : instanceItems();
    }

    private List<ModuleEntry> instanceItems() {
        List<ModuleEntry> emailItems = new LinkedList<>();
        for (RobotMessage message : messages) {
            if (message != null) {
                ModuleEntry item = new ModuleEntry();
                // Field mapping: selected becomes code, title becomes label, position becomes
                // moduleType, linkText becomes detail and viewType becomes level; null messages
                // are skipped.
                item.code = message.selected;
                item.label = message.title;
                item.moduleType = message.position;
                item.detail = message.linkText;
                item.level = message.viewType;
                emailItems.add(item);
            }
        }
        return emailItems;
    }

    public static class ItemPair {
        public String first;
        public String second;
    }

    /**
     * Takes effect only for holders created afterward, since createMessageHolder passes the
     * current value into each holder's constructor.
     */
    public void setActionListener(MessageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks raised from card and article holders: a tapped message, a loading state change and
     * a boolean confirmation choice.
     */
    public interface MessageActionListener {
        void onMessageClick(RobotMessage message);

        void onLoadingChanged(boolean loading);

        void onConfirm(boolean confirm);
    }

}
