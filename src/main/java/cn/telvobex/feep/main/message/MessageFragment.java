package cn.telvobex.feep.main.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatui.utils.IMHuanXinHelper;

import cn.telvobex.feep.commonality.bean.CacheModule;
import cn.telvobex.feep.commonality.support.MessageJumper;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.main.MainContract;
import cn.telvobex.feep.main.NewMainMessageItemView;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * Message tab (1001): one row per message category with its latest message, time and unread
 * count, then the chat conversations. Pull down to refresh; a tap opens the message where
 * MessageJumper sends it.
 */
public class MessageFragment extends Fragment implements MainContract.MainView {

    private MainContract.MainPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout messagesLayout;
    private LinearLayout conversationsLayout;
    private View emptyView;
    private View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_message, container, false);
        ((FEToolbar) view.findViewById(R.id.toolBar)).setTitle(R.string.message_tab_title);
        ((FEToolbar) view.findViewById(R.id.toolBar)).setNavigationVisibility(View.GONE);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        messagesLayout = view.findViewById(R.id.layoutMessages);
        conversationsLayout = view.findViewById(R.id.layoutConversations);
        emptyView = view.findViewById(R.id.tvMessageEmpty);
        loadingView = view.findViewById(R.id.progressMessage);
        presenter = new MessagePresenter(this);
        refreshLayout.setOnRefreshListener(() -> presenter.refresh());
        presenter.loadMessages();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.refresh();
        }
    }

    @Override
    public void showMessages(List<MessageVO> messageModules) {
        emptyView.setVisibility(View.GONE);
        messagesLayout.removeAllViews();
        for (MessageVO message : messageModules) {
            NewMainMessageItemView itemView = new NewMainMessageItemView(getActivity());
            CacheModule module = MiscUtils.isInteger(message.getType())
                    ? ModuleRegister.getInstance().getCacheModule(Integer.parseInt(message.getType())) : null;
            String title = module != null && !TextUtils.isEmpty(module.moduleName) ? module.moduleName : message.getAction();
            ((TextView) itemView.findViewById(R.id.tvTitle)).setText(title);
            if (module != null && module.moduleIcon != 0) {
                ((ImageView) itemView.findViewById(R.id.ivIcon)).setImageResource(module.moduleIcon);
            }
            itemView.setMessageVO(message);
            itemView.setOnClickListener(v -> {
                if (MessageJumper.validateMessage(message, getActivity())) {
                    new MessageJumper(getActivity(), message).jump();
                }
            });
            messagesLayout.addView(itemView);
        }
    }

    @Override
    public void showConversations(List<EMConversation> unreadConversation) {
        conversationsLayout.removeAllViews();
        for (EMConversation conversation : unreadConversation) {
            NewMainMessageItemView itemView = new NewMainMessageItemView(getActivity());
            List<EMMessage> messages = conversation.getAllMessages();
            EMMessage last = messages.get(messages.size() - 1);
            ((TextView) itemView.findViewById(R.id.tvTitle)).setText(conversation.conversationId());
            itemView.setMessage(last.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            itemView.setTime(android.text.format.DateFormat.format("MM-dd HH:mm", last.getMsgTime()).toString());
            itemView.setBadgeView(0);
            itemView.setOnClickListener(v -> IMHuanXinHelper.startChatActivity(getActivity(), conversation.conversationId()));
            conversationsLayout.addView(itemView);
        }
    }

    @Override
    public void showEmpty() {
        messagesLayout.removeAllViews();
        conversationsLayout.removeAllViews();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }
}
