package cn.telvobex.feep.notification.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.telvobex.feep.location.service.LocationService;

/**
 * Started by BootStartReceiver after the device boots: resumes the location report schedule.
 */
public class BoostStartService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LocationService.startWithAction(this, 102);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
