// Stand-in for the intelligoo BLE door SDK's scan callback (com.intelligoo.sdk): each map is one door reader's serial and its RSSI.
package com.intelligoo.sdk;

import java.util.ArrayList;
import java.util.Map;

public interface ScanCallBack {
    void onScanResult(ArrayList<Map<String, Integer>> devices);

    void onScanResultAtOnce(String devSn, int rssi);
}
