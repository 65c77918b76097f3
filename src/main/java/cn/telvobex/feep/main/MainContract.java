/*
 * Declares the presenter and view pair for the main message screen: the presenter loads, refreshes
 * and releases data, and the view shows messages, unread conversations, empty and loading states.
 */
package cn.telvobex.feep.main;

import cn.telvobex.feep.main.message.MessageVO;

import com.hyphenate.chat.EMConversation;

import java.util.List;

public interface MainContract {

    interface MainPresenter {

        void loadMessages();

        void refresh();

        void release();
    }

    interface MainView {

        void showMessages(List<MessageVO> messageModules);

        void showConversations(List<EMConversation> unreadConversation);

        void showEmpty();

        void hideRefresh();

        void showLoading();

        void hideLoading();
    }
}
