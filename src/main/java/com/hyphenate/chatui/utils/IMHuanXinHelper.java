package com.hyphenate.chatui.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import cn.telvobex.feep.core.common.ToastUtil;

import java.util.Locale;

/**
 * Entry to the chat module (Hyphenate/Easemob). This project holds no chat screens and no chat
 * service, so opening a chat or the group list tells the user that chat is not available.
 */
public class IMHuanXinHelper {

    /**
     * Chat accounts are the user ids in lower case.
     */
    public static String getImUserId(String userId) {
        return userId == null ? null : userId.toLowerCase(Locale.ROOT);
    }

    public static void startChatActivity(Context context, String userId) {
        ToastUtil.showToast(context.getString(com.renvetia.parksonline.R.string.chat_not_available));
    }

    public static void startGroupListActivity(FragmentActivity activity) {
        ToastUtil.showToast(activity.getString(com.renvetia.parksonline.R.string.chat_not_available));
    }

    public static void logout() {
    }
}
