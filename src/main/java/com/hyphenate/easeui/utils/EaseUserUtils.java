package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.services.ServerProfileRepository;
import cn.telvobex.feep.core.services.model.ContactInfo2;

public class EaseUserUtils {

    private static ContactInfo2 getProfile(String username) {
        ServerProfileRepository repository = CoreConfig.getAccountProvider();
        return repository == null ? null : repository.getProfile(username);
    }

    public static void setUserNick(String username, TextView textView) {
        ContactInfo2 profile = getProfile(username);
        textView.setText(profile != null && !TextUtils.isEmpty(profile.name) ? profile.name : username);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        ContactInfo2 profile = getProfile(username);
        String url = profile == null || TextUtils.isEmpty(profile.imageHref) ? null
                : NetworkManager.getInstance().getBaseUrl() + profile.imageHref;
        ImageLoader.loadAvatar(context, imageView, url, username, profile == null ? username : profile.name);
    }
}
