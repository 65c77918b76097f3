package cn.telvobex.feep.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.telvobex.android.protocol.model.NotificationMessage;
import cn.telvobex.feep.core.common.util.JsonHelper;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            NotificationMessage notification = JsonHelper.getInstance().fromJson(
                    intent.getStringExtra(JPushInterface.EXTRA_EXTRA), NotificationMessage.class);
            NotificationRouter.dispatchNotification(context, notification);
        }
    }
}
