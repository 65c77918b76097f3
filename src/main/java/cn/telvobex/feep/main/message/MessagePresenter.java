package cn.telvobex.feep.main.message;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.main.MainContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the message heads from the server and the chat conversations that hold messages, latest
 * first, for the message tab.
 */
public class MessagePresenter implements MainContract.MainPresenter {

    private MainContract.MainView view;

    public MessagePresenter(MainContract.MainView view) {
        this.view = view;
    }

    @Override
    public void loadMessages() {
        view.showLoading();
        request();
    }

    @Override
    public void refresh() {
        request();
    }

    @Override
    public void release() {
        NetworkManager.cancelRequest(this);
        view = null;
    }

    private void request() {
        MessageListRequest request = new MessageListRequest();
        request.setUserId(CoreConfig.getUserSession().getUserId());
        NetworkManager.getInstance().sendRequest(request, new ContentCallback<MessageListResponse>(this) {
            @Override
            public void onCompleted(MessageListResponse response) {
                if (view == null) {
                    return;
                }
                List<MessageVO> messages = "0".equals(response.getErrorCode()) && response.getList() != null
                        ? response.getList() : new ArrayList<>();
                show(messages);
            }

            @Override
            public void onFailure(RequestError error) {
                if (view != null) {
                    show(new ArrayList<>());
                }
            }
        });
    }

    private void show(List<MessageVO> messages) {
        List<EMConversation> conversations = conversations();
        view.hideLoading();
        view.hideRefresh();
        if (messages.isEmpty() && conversations.isEmpty()) {
            view.showEmpty();
            return;
        }
        view.showMessages(messages);
        view.showConversations(conversations);
    }

    private List<EMConversation> conversations() {
        List<EMConversation> conversations = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (!conversation.getAllMessages().isEmpty()) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
        return conversations;
    }

    private static long lastTime(EMConversation conversation) {
        List<com.hyphenate.chat.EMMessage> messages = conversation.getAllMessages();
        return messages.get(messages.size() - 1).getMsgTime();
    }
}
