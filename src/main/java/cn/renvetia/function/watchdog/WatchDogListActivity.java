/*
 * Lists the user's door devices, marks which are nearby by scanning Bluetooth every few seconds,
 * and opens a door when the phone is shaken. Loading runs as a chain: onCreate sends the control
 * request, and onResponse takes the account from it. loadDevices then reuses the cached list when
 * it belongs to that account, or else logs in and fetches a fresh list. refreshDeviceList shows
 * the list and starts the scan timer once location permission is held. The timer posts to a
 * main-thread handler that calls scanDevices, and onPause stops both the timer and the shake
 * listener until onResume.
 */
package cn.renvetia.function.watchdog;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.watchdog.adapter.DeviceListAdapter;
import cn.renvetia.function.watchdog.utils.DeviceBean;
import cn.renvetia.function.watchdog.utils.WatchDogHttpClient;
import cn.renvetia.model.entity.watchdog.WatchDogUserVO;
import cn.renvetia.model.protocol.watchdog.WatchDogControlRequest;
import cn.renvetia.model.protocol.watchdog.WatchDogControlResponse;
import cn.renvetia.support.util.ObjectStore;
import cn.renvetia.support.util.ToastUtils;

import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.intelligoo.sdk.ScanCallBack;
import com.yydcdut.sdlv.SlideAndDragListView;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.DogListRefreshBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开门列表
 */
public class WatchDogListActivity extends BaseYqActivity implements SensorEventListener {

    private DogListRefreshBinding binding;
    private DeviceListAdapter adapter;
    /**
     * Request code for the system Bluetooth prompt, checked in onActivityResult.
     */
    private static int REQUEST_ENABLE_BLUETOOTH = 100;
    private static int PERMISSION_REQUEST_CODE = 101;

    /**
     * Static, so the list outlives this activity and is shared by every instance. loadDevices and
     * the login callback swap in a whole new list rather than editing it.
     */
    private static ArrayList<DeviceBean> deviceList = new ArrayList<>();
    private static Map<String, DeviceBean> deviceMap = new HashMap<>();

    /**
     * Set from the control response. loadDevices compares it with the cached "dev_user" to decide
     * whether the cached list can be reused.
     */
    String account = "";
    String password = "";
    //加速度传感器
    SensorManager sensorManager;
    Sensor accelerometer;

    /**
     * 已经定时了，不用再定时了^_^
     */
    boolean scheduled = false;
    /**
     * Set in onPause when the scan timer was running, so onResume starts it again.
     */
    boolean resumeScan = false;
    /**
     * True while a shake-triggered door-open request is in progress.
     */
    volatile boolean opening = false;
    /**
     * Created on the main thread while the activity is constructed, so it posts to the main looper
     * and scanDevices runs on the UI thread even though the timer fires on its own thread. The
     * message code is not checked.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("dd", "任务执行");
            scanDevices();
        }
    };
    /**
     * timer and timerTask go together: onPause cancels the timer and clears the task, and
     * startScanTimer then builds a fresh pair. A cancelled Timer takes no new tasks and a task
     * cannot be scheduled twice.
     */
    Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    };

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.watchdog_module));
        toolbar.setRightTextColor(getResources().getColor(R.color.yq_while));
        toolbar.setRightText("设置");
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WatchDogSettingActivity.createIntent(WatchDogListActivity.this));
            }
        });
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, WatchDogListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_dog_main_2_activity);
        // Only the account is needed from this response; onResponse picks it up and starts loading
        // devices.
        sendRequest(new WatchDogControlRequest(), WatchDogControlResponse.class);
        setupSwipeMenu();
        setupAdapter();
        bindListeners();
    }

    /**
     * 加载设备
     */
    private void loadDevices() {

        password = "YOUR_PASSWORD";
        String lastUser = PreferenceHelper.get("dev_user", "");
        Object list = ObjectStore.getObject("dev_list");
        // The cache is reused only when it was saved for the same account. For example, a cache
        // saved for account "a" while the response names "b" forces a new login.
        if (account.equals(lastUser) && list != null) {
            // Unchecked cast. The cache is written by onDevicesLoaded with the list fetched from
            // WatchDogHttpClient.
            deviceList = (ArrayList<DeviceBean>) list;
            refreshDeviceList();
        } else {
            //使用其他账号登录或者重新加载数据
            loginAndFetchDevices();
        }
    }


    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        WatchDogControlResponse watchDogControlResponse = (WatchDogControlResponse) response;
        account = watchDogControlResponse.getDetail().getApp_account();
        loadDevices();

        // Hidden here as well as in refreshDeviceList, so the mask goes away even while a login is
        // still running.
        binding.loadingMaskView.hide();

    }

    @Override
    protected void onRequestError(RequestContent requestContent, String errorCode, String msg) {
        super.onRequestError(requestContent, errorCode, msg);
        binding.loadingMaskView.showError("信息错误，请联系管理员");
    }

    /**
     * 刷新设备列表
     */
    private void refreshDeviceList() {
//显示列表
        if (deviceList != null) {
            adapter.replaceItems(deviceList);
            binding.doorList.scrollTo(0, 0);
            binding.loadingMaskView.hide();
        }
        // 先申请权限，再去扫描蓝牙
        if (!requestLocationPermission()) {
            // When a permission prompt was shown, the timer starts from onRequestPermissionsResult
            // instead, and only if both location permissions are granted.
            startScanTimer();
        }
    }

    /**
     * 开始周期扫描
     */
    private void startScanTimer() {
        Log.d("dd", "开始执行定时任务");
        //开启计时器
        if (!scheduled) {
            scheduled = true;
            // timerTask is null only after onPause; before the first pause the field initializers
            // supply the pair.
            if (timerTask == null) {
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(1);
                    }
                };
            }
            // The first scan runs after 1 s, then one runs every 3 s until onPause cancels the
            // timer.
            timer.schedule(timerTask, 1000, 3000);
        }
    }

    private void setupAdapter() {
        adapter = new DeviceListAdapter(this);
        binding.doorList.setAdapter(adapter);
    }

    /**
     * 请求定位权限，返回是否发起了请求
     */
    private boolean requestLocationPermission() {
        boolean requested = false;
        // Below API 23 location is granted at install, so no prompt is shown and false is
        // returned.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            if (ContextCompat.checkSelfPermission(
                    WatchDogListActivity.this,
                    ACCESS_COARSE_LOCATION)
                    != PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                    WatchDogListActivity.this,
                    ACCESS_FINE_LOCATION)
                    != PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(WatchDogListActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ToastUtils.showToast("需要权限");
                }

                // Request code 1 is the case handled in onRequestPermissionsResult, and the result
                // order there follows this array: coarse first, then fine.
                ActivityCompat.requestPermissions(
                        WatchDogListActivity.this,
                        new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION},
                        1);
                requested = true;
            }
        }
        return requested;
    }

    private void setupSwipeMenu() {
        Menu slideAndDragListViewMenu = new Menu(false, 0);
        ColorDrawable gray = new ColorDrawable(getResources().getColor(R.color.yq_primary));

        // This is the only menu item, so it always arrives as buttonPosition 0 in the click
        // listener.
        MenuItem menuItem = new MenuItem.Builder()
                .setWidth(200)
                .setBackground(gray)
                .setText("开门记录")
                .setTextColor(getResources().getColor(R.color.yq_while))
                .setTextSize(16)
                .setDirection(MenuItem.DIRECTION_RIGHT)
                .build();
        slideAndDragListViewMenu.addItem(menuItem);
        binding.doorList.setMenu(slideAndDragListViewMenu);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result means the prompt was dismissed, and scanning does not start.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //开始扫描设备
                    startScanTimer();
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused prompt leaves the scan timer stopped on resume, so the prompt does not open
        // again on each tick while Bluetooth stays off.
        if (requestCode == REQUEST_ENABLE_BLUETOOTH && resultCode != RESULT_OK) {
            resumeScan = false;
        }
        // Scans at once after Bluetooth is turned on, rather than waiting for the next timer tick.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ENABLE_BLUETOOTH) {
            Log.d("dd", "同意蓝牙");
            scanDevices();
        }
    }

    private void bindListeners() {
        binding.doorList.setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {
            @Override
            public int onMenuItemClick(View view, int position, int buttonPosition, int direction) {
                // Only direction -1 with button 0 leads to showHistory. Direction 1 with button 0
                // returns 1 without acting, and anything else returns 0.
                switch (direction) {
                    case -1:
                        switch (buttonPosition) {
                            case 0:
//                                点击开门记录
                                showHistory(position);
                                return 1;
                        }
                        break;
                    case 1:
                        switch (buttonPosition) {
                            case 0:
                                return 1;
                        }
                        break;
                }
                return 0;
            }
        });
        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(() -> {
//                重新登录
            PreferenceHelper.put("dev_user", "");
            ObjectStore.putObject("dev_list", null);
            loginAndFetchDevices();
            // The spinner stops right away; the login keeps running and its result reaches the
            // screen through its callbacks.
            binding.refreshLayout.setRefreshing(false);

        });

    }

    public void showHistory(int position) {

        adapter.getItem(position);
        Log.d("dd", "showHistory: 快去显示记录");
    }

    private void scanDevices() {
        // While Bluetooth is off, each timer tick lands here and opens the system prompt.
        // onActivityResult scans at once when the user agrees.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            //请求打开蓝牙
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BLUETOOTH);
        } else {
            // There is nothing to match scan results against until a device list has loaded.
            if (deviceList == null || deviceList.size() < 0) {
                return;
            }
            //已打开，扫描设备列表
            LibDevModel.scanDevice(this, true, 1500, new ScanCallBack() {
                // Not used; only the batched results below update the list.
                @Override
                public void onScanResultAtOnce(String s, int i) {

                }

                @Override
                public void onScanResult(ArrayList<Map<String, Integer>> arrayList) {
                    Log.d("dd", "附件设备：" + arrayList.toString());
                    //更新显示设备在线情况
                    adapter.updateOnlineStatus(arrayList);
                }
            });
        }
    }

    /**
     * 登录获取设备列表
     */
    private void loginAndFetchDevices() {
        // Logs in with the account and password sent as JSON, then uses the returned token to
        // fetch the device list. View updates in the callbacks go through runOnUiThread so they
        // happen on the main thread, whichever thread calls back.
        try {
            WatchDogUserVO watchDogUserVO = new WatchDogUserVO(account, password);
            WatchDogHttpClient.getInstance(this).Login(JsonHelper.getInstance().toJson(watchDogUserVO),
                    new WatchDogHttpClient.LoginCallback() {
                        @Override
                        public void onLoginSuccess(String token) {
                            Log.d("dd", "登录成功");
                            WatchDogHttpClient.getInstance(WatchDogListActivity.this).getDevList(token, new WatchDogHttpClient.DevListCallback() {
                                @Override
                                public void onDevicesLoaded(ArrayList<DeviceBean> devList) {
                                    // The user and list are cached before the refresh, so the next
                                    // loadDevices for this account skips the login.
                                    PreferenceHelper.put("dev_user", account);
                                    ObjectStore.putObject("dev_list", devList);
                                    // This also replaces the static list that scanDevices checks
                                    // before scanning.
                                    deviceList = devList;
                                    WatchDogListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            refreshDeviceList();
                                        }
                                    });
                                }

                                @Override
                                public void onDevicesFailed(String msg) {
                                    // Reported as a failed login: the cache is cleared and the error shown.
                                    onLoginFailed(msg);
                                }
                            });
                        }

                        @Override
                        public void onLoginFailed(String msg) {
                            Log.d("dd", msg);
                            // Clearing the cache makes the next loadDevices try the login again.
                            PreferenceHelper.put("dev_user", "");
                            ObjectStore.putObject("dev_list", null);
                            WatchDogListActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.loadingMaskView.showError("信息出错，请联系管理员");
                                }
                            });
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        //获取传感器管理器对象
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // The sensor stays null on devices without an accelerometer, and onResume then skips
        // registering.
        if (sensorManager != null) {
            //获取加速度传感器
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null && accelerometer != null) {
            // Registered only while in the foreground. onPause unregisters, so shakes while paused
            // open nothing.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        // Restarts the timer only when onPause found it running, so a screen that had not yet
        // started scanning does not start here.
        if (resumeScan) {
            resumeScan = false;
            startScanTimer();
        }
    }

    @Override
    protected void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        // The next startScanTimer needs scheduled false and timerTask null, which the lines below
        // set, to build a new Timer.
        timer.cancel();
        timerTask = null;
        // Copied before scheduled is cleared; swapping these two lines would always leave
        // resumeScan false.
        resumeScan = scheduled;
        scheduled = false;
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] values = event.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            // Values are in m/s². At rest, gravity puts about 9.8 on one axis, so holding the
            // phone still never crosses 17 or 30. A jolt reading 20 on x does. A sample over the
            // limit starts a thread only when no open is in progress.
            if (!opening && (Math.abs(x) > 17 || Math.abs(y) > 17 || Math.abs(z) > 30)) {
                // Set before the thread starts, so further samples over the limit, which keep
                // arriving during a shake, start no second open.
                opening = true;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Log.d("dd", "摇一摇。。。");
                        // A null request means there is nothing to open, so the flag is cleared at
                        // once and the next shake can try again.
                        LibDevModel req = adapter.getFirstOpenRequest();
                        if (req == null) {
                            opening = false;
                            return;
                        }
                        LibDevModel.openDoor(WatchDogListActivity.this, req, new LibInterface.ManagerCallback() {
                            @Override
                            public void setResult(int i, Bundle bundle) {
                                // Cleared for any result code, whether the open succeeded or not.
                                opening = false;
                            }
                        });
                    }
                }.start();
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
