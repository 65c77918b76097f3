// Stand-in for the Samsung Pass SDK's Spass (com.samsung.android.sdk.pass): the device has no fingerprint sensor.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class Spass {

    public void initialize(Context context) {
    }

    public boolean isFeatureEnabled(int type) {
        return false;
    }
}
