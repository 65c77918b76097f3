/*
 * Settings screen with one switch for opening doors automatically. Its state is saved under
 * "COLSE_DOOR"; turning it on starts AutoOpenService and a background scan, and turning it off
 * stops the service. Each scan batch is matched against the device list cached under "dev_list",
 * and the first listed reader with a strong enough signal gets an open command.
 */
package cn.renvetia.function.watchdog;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.watchdog.utils.DeviceBean;
import cn.renvetia.function.watchdog.utils.DeviceOpenRequests;
import cn.renvetia.support.util.ObjectStore;
import cn.renvetia.support.util.ToastUtils;

import com.intelligoo.sdk.AutoOpenService;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.intelligoo.sdk.ScanCallBack;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.DogSettingActivityBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class WatchDogSettingActivity extends BaseYqActivity {

    private DogSettingActivityBinding binding;
    Intent serviceIntent;

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle("设置");
        toolbar.setRightTextColor(getResources().getColor(R.color.yq_while));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, WatchDogSettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_dog_setting_activity);
        serviceIntent = new Intent(this, AutoOpenService.class);

        // The saved state is applied before the listener is attached, so restoring it starts or
        // stops nothing. When the saved value is true, the checkbox keeps the state the layout
        // gives it.
        boolean isAutoOpen = PreferenceHelper.get("COLSE_DOOR", false);
        if (!isAutoOpen) {
            binding.closeDoorCheckbox.setChecked(false);
        }
        binding.closeDoorCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PreferenceHelper.put("COLSE_DOOR", true);
//                    启动后台服务
                    startAutoOpen(serviceIntent);
                    return;
                }
                PreferenceHelper.put("COLSE_DOOR", false);
//                关闭后台服务
                stopAutoOpen(serviceIntent);
            }
        });


    }


    private void startAutoOpen(Intent serviceIntent) {
        CoreConfig.getContext().startService(serviceIntent);

        AutoOpenService.startBackgroundScan(this, new ScanCallBack() {

            @Override
            public void onScanResultAtOnce(String s, int i) {
                Log.d("dd", "====扫描0000=====");

            }

            @Override
            public void onScanResult(ArrayList<Map<String, Integer>> arrayList) {
                Log.d("dd", "====扫描=====");
                // The cached list is written by WatchDogListActivity after a device fetch and
                // cleared when its login fails or the list is refreshed. Without a list, the batch
                // is ignored.
                ArrayList<DeviceBean> deviceBeans = (ArrayList<DeviceBean>) ObjectStore.getObject("dev_list");
                if (deviceBeans == null || deviceBeans.size() < 0) {
                    return;
                }
                // One probe bean is reused for every entry; only its readerSn changes.
                DeviceBean in = new DeviceBean();
                String readerSn = "";
                for (Map<String, Integer> result : arrayList) {
                    // Only the first key of each map is read, as the reader serial, and its value
                    // is taken as the signal strength.
                    Iterator<String> keySet = result.keySet().iterator();
                    if (keySet.hasNext()) {
                        readerSn = keySet.next();
                        int rssi = result.get(readerSn);
                        ToastUtils.showToast("信号值=====" + rssi);
                        // A weak entry ends the whole batch, not just that entry: with readings
                        // -70 then -50, the callback returns on -70 and the second reader is never
                        // checked.
                        if (rssi < -63) {
//                            信号值不符合
                            return;
                        }
                    }
                    // An empty map leaves readerSn at the previous entry's key, or at "" for the first
                    // entry.
                    in.setReaderSn(readerSn);
                    // Matching goes through DeviceBean's equals on a bean whose only field set is
                    // readerSn.
                    if (deviceBeans.contains(in)) {
//                            找到要开门的设备，开门吧
                        DeviceBean bean = deviceBeans.get(deviceBeans.indexOf(in));
                        LibDevModel req = DeviceOpenRequests.toOpenRequest(bean);
                        LibDevModel.openDoor(WatchDogSettingActivity.this, req, new LibInterface.ManagerCallback() {
                            @Override
                            public void setResult(int i, Bundle bundle) {
                            }
                        });
                        // At most one door is opened per scan batch.
                        return;
                    }
                }
            }
        });
    }


    private void stopAutoOpen(Intent serviceIntent) {
        CoreConfig.getContext().stopService(serviceIntent);
    }
}
