/*
 * Rotates a map Marker to follow the device heading from the orientation sensor. register starts
 * delivery of events to onSensorChanged and unregister stops it. Events that arrive with no marker
 * set only update the stored angle. Each event is throttled to one update per 100 ms, adjusted by
 * the screen rotation, folded into the range -180 to 180, and applied only if it moved at least 3
 * degrees.
 */
package cn.telvobex.feep.location.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

public class SensorRotationListener implements SensorEventListener {

    private Context context;
    private SensorManager sensorManager;
    private Sensor sensor;

    private Marker marker;
    private float lastAngle;

    private long lastUpdateTime = 0;
    private final int minInterval = 100;

    public SensorRotationListener(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    /**
     * 注册传感器
     */
    public void register() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 卸载传感器
     */
    public void unregister() {
        sensorManager.unregisterListener(this, sensor);
    }

    /**
     * 设置marker
     */
    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    /**
     * 矫正marker的图标朝向
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        long currTime = System.currentTimeMillis();
        // lastUpdateTime is set only after an applied update, so events skipped for a small change
        // do not restart the 100 ms wait.
        if (currTime - lastUpdateTime < minInterval) {
            return;
        }
        float rotateAngle;// 旋转的角度
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_ORIENTATION:
                // Example: a reading of 300 on an unrotated screen gives 300, which folds to -60,
                // and the marker is set to 420. A reading of 350 with the screen at 90 gives 440 %
                // 360 = 80.
                rotateAngle = (sensorEvent.values[0] + getDisplayRotation(context)) % 360;
                if (rotateAngle > 180) {
                    rotateAngle -= 360;
                } else if (rotateAngle < -180) {
                    rotateAngle += 360;
                }
                //若角度变化小于3度，则不矫正
                if (Math.abs(lastAngle - rotateAngle) < 3) return;
                // A NaN angle fails the 3-degree test, so it reaches this line and is stored as 0.
                lastAngle = Float.isNaN(rotateAngle) ? 0 : rotateAngle;
                //用360减去读数作为marker的旋转角度
                if (marker != null) {
                    marker.setRotateAngle(360 - lastAngle);
                }
                lastUpdateTime = System.currentTimeMillis();
                break;
        }
    }

    /**
     * 获取屏幕的旋转角度
     */
    public static int getDisplayRotation(Context context) {
        int displayRotation = 0;
        switch (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRotation()) {
            case Surface.ROTATION_90: {
                displayRotation = 90;
                break;
            }
            case Surface.ROTATION_180: {
                displayRotation = 180;
                break;
            }
            case Surface.ROTATION_270: {
                // Surface.ROTATION_270 maps to -90, not 270. An unrotated display falls to the
                // default and keeps 0.
                displayRotation = -90;
                break;
            }
            default: {
            }
        }
        return displayRotation;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
