/*
 * Starts BoostStartService with a plain explicit intent for every broadcast received, without
 * looking at the incoming intent's action or extras.
 */
package cn.telvobex.feep.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.notification.service.BoostStartService;

public class BootStartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent startServiceIntent = new Intent(context, BoostStartService.class);
        context.startService(startServiceIntent);
    }
}
