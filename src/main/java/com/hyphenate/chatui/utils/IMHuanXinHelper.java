package com.hyphenate.chatui.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import cn.telvobex.feep.core.services.UserSession;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatui.ui.ChatActivity;
import com.hyphenate.chatui.ui.GroupsActivity;

import java.util.Locale;

/**
 * Entry to the chat module (Hyphenate/Easemob): signs the user in to and out of the chat client
 * and opens the chat and group screens.
 */
public class IMHuanXinHelper {

    /**
     * Chat accounts are the user ids in lower case.
     */
    public static String getImUserId(String userId) {
        return userId == null ? null : userId.toLowerCase(Locale.ROOT);
    }

    /**
     * Signs the session's user in to the chat client; once signed in, the session has chat.
     */
    public static void login(UserSession session, String password) {
        EMClient.getInstance().login(getImUserId(session.getUserId()), password, new EMCallBack() {
            @Override
            public void onSuccess() {
                session.setNeedsRelogin(true);
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    public static void startChatActivity(Context context, String userId) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra(ChatActivity.EXTRA_USER_ID, getImUserId(userId)));
    }

    public static void startGroupListActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, GroupsActivity.class));
    }

    public static void logout() {
        EMClient.getInstance().logout(true);
    }
}
